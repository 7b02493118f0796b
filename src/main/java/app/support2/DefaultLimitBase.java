/*
 * Repository base preset whose only constructor passes the value 4 to BaseRepo.
 */
package app.support2;

import base.BaseRepo;

public final class DefaultLimitBase extends BaseRepo {

    public DefaultLimitBase() {
        super(4);
    }

}
