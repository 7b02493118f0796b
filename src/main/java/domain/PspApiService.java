package domain;

/**
 * The PSP subscription source the use case takes; PspApiDelegate is the one kind.
 */
public interface PspApiService {
}
