/*
 * Routes clicks from the collage screen's buttons to a CollageFragment, and the field fixed at
 * construction picks one of three actions. The add-media and add-text actions each log an
 * analytics event before they start media picking or open the text editor sheet, while the done
 * action goes straight to the fragment's own handler.
 */
package app.collage2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import la.unum.design.collage.view.CollageFragment;
import la.unum.design.core.media.MediaPicker;

import kotlin.jvm.internal.Intrinsics;

import app.text.edit.TextEditSheet;

public final class CollageClickListener implements View.OnClickListener {
   // Which button this listener serves: 0 add media, 1 add text, otherwise done.
   public final int field;
   public final CollageFragment fragment;

   public CollageClickListener(CollageFragment fragment, int field) {
      this.field = field;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.field) {
      case 0: {
         CollageFragment fragment = this.fragment;
         // Fails at once with an exception if the captured fragment reference is null.
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.getAnalytics().trackEvent("clicked_collage_add", null);
         MediaPicker mediaPicker = fragment.mediaPicker;
         // mediaPicker is assigned later in the fragment's life, so a click before that throws
         // UninitializedPropertyAccessException; the throw null after it is never reached.
         if (mediaPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaPicker");
            throw null;
         }

         mediaPicker.launchCreate();
         break;
      }
      case 1: {
         CollageFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.getAnalytics().trackEvent("clicked_collage_text", null);
         TextEditSheet.Companion companion = TextEditSheet.Companion;
         FragmentManager childFragmentManager = fragment.getChildFragmentManager();
         Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
         // The sheet is shown through the child fragment manager, so it belongs to this fragment,
         // and it opens with fixed starting text and false as its third argument.
         companion.show(childFragmentManager, "I ♥ #PHOTOGRID", false);
         break;
      }
      // Any field value other than 0 or 1, negatives included, lands here.
      default: {
         CollageFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         fragment.onDoneClicked();
      }
      }

   }
}
