package base.fixed;

import base.BaseRepo;

/**
 * The user repository the EMR host's and the health tracker's view models are given; the graph
 * sets its NetworkManager (the health tracker's requests, GetHealthRequest.kt and PutWaterRequest.kt).
 */
public final class FixedFourBase extends BaseRepo {
    public FixedFourBase() {
        super(4);
    }
}
