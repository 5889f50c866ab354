// Library-internal click lambda merged by R8 (the Braze content card click helper), moved here
// from ClickHandler kind 0 and kept out of the build.
package app.ui.click;

import android.view.View;

import com.appboy.models.cards.Card;
import com.appboy.ui.actions.UriAction;
import com.appboy.ui.contentcards.view.BaseContentCardView;

public final class SdkClickHandlers implements View.OnClickListener {

    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View view) {
        // The clicked view is passed on with the card and its action.
        BaseContentCardView.a((BaseContentCardView) first, (Card) second, (UriAction) third, view);
    }

    public SdkClickHandlers(BaseContentCardView cardView, Card card, UriAction uriAction) {
        first = cardView;
        second = card;
        third = uriAction;
    }
}
