/*
 * A repository whose only state is the NetworkManager passed to its constructor, kept as a public
 * final field.
 */
package app.tpa.data;

import com.lorvonex.core.network.network.NetworkManager;

public final class TpaEhrRepository implements TpaEhrRepositoryContract {
   public final NetworkManager networkManager;

   public TpaEhrRepository(NetworkManager networkManager) {
      this.networkManager = networkManager;
   }
}
