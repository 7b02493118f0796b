package app.maps;

public final class OnMapReadyForwarder extends je.n_2 {
    public final OnMapReadyCallback callback;

    public OnMapReadyForwarder(OnMapReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void A(je.b_2 mapDelegate) {
        // Builds a new GoogleMap on each call, the same as OnMapReadyDelegate.
        this.callback.onMapReady(new GoogleMap(mapDelegate));
    }
}
