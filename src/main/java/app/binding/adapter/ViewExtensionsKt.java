package app.binding.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {

    public static final void setVisibility(View $receiver, Boolean isVisible) {
        Intrinsics.b($receiver, "$this$setVisibility");
        // 0 and 8 are the values of View.VISIBLE and View.GONE, so a hidden view also gives up its
        // layout space.
        $receiver.setVisibility(Intrinsics.a((Object)isVisible, (Object)Boolean.valueOf(true)) ? 0 : 8);
    }
}
