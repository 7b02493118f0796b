package subscription;

/**
 * What the PSP subscription call is given to reach the backend; PspApiProvider is the one kind.
 */
public interface PspApi {
}
