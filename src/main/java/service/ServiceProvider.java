package service;

/** Marks the holders that hand a NetworkManager to the calls built on them (NetworkManagerProvider). */
public interface ServiceProvider {
}
