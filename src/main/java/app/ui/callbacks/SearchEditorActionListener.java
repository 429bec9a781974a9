/*
 * Starts a search in SearchActivity when the keyboard's search action fires on the attached text
 * field.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.obrenia.music.ui.activity.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SearchActivity searchActivity = this.activity;
        int zero = SearchActivity.ZERO;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            searchActivity.performSearch();
        }
        // Returning false reports the action as unhandled, so the TextView's default handling for
        // it still runs.
        return false;
    }

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
