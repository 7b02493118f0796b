/*
 * Implements PspApiService by holding the PspApi provider given at construction; the class
 * declares no methods of its own.
 */
package subscription;

import domain.PspApiService;

public final class PspApiDelegate implements PspApiService {

    public final PspApi provider;

    public PspApiDelegate(PspApi provider) {
        this.provider = provider;
    }
}
