package app.provider2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Listener that only checks its first argument and otherwise ignores the result
public final class NoOpCallback implements PurchasesUpdatedListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        // Fails only when result is null; the list is never read and may be null.
        Intrinsics.checkNotNullParameter(result, "$noName_0");
    }
}
