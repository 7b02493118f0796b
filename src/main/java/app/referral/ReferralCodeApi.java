/*
 * Sends a referral-code request through the network manager held by a NetworkManagerProvider.
 * applyReferralCode builds a two-entry parameter map from the code and payment method. It passes
 * that map, the endpoint path, the response class and the coroutine continuation to getRequest,
 * and returns its result.
 */
package app.referral;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.service.model.response.ApplyReferralCodeResponse;

import app.di6.NetworkManagerProvider;

import kotlin.Pair;

public final class ReferralCodeApi {
    public final NetworkManagerProvider client;

    public ReferralCodeApi(@NonNull NetworkManagerProvider dispatchingHandler, int variant) {
        // Every variant keeps the same client
        if (variant != 1) {
            this.client = dispatchingHandler;
            return;
        }
        this.client = dispatchingHandler;
    }

    @Nullable
    public Object applyReferralCode(@NonNull String code, int paymentMethod, @NonNull kotlin.coroutines.Continuation<? super BaseResponse<ApplyReferralCodeResponse>> continuation) {
        // paymentMethod is autoboxed to Integer inside its Pair. getRequest's Object result is
        // returned as is, not unwrapped here.
        return this.client.networkManager.getRequest("/api/Lca/ApplyReferralCode", kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair<>("code", code),
                new Pair<>("paymentMethod", paymentMethod)
        }), ApplyReferralCodeResponse.class, continuation);
    }
}
