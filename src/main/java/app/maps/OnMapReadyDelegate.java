package app.maps;

public final class OnMapReadyDelegate extends je.n_2 {
    public final OnMapReadyCallback callback;

    public OnMapReadyDelegate(OnMapReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void A(je.b_2 mapDelegate) {
        // Builds a new GoogleMap on each call, so the callback never gets a reused wrapper.
        this.callback.onMapReady(new GoogleMap(mapDelegate));
    }
}
