/*
 * Binds a list of browser action items to menu rows, each row showing a title and an optional
 * icon. getView reuses recycled rows through a ViewHolder kept in the view tag, sets the title,
 * and picks the icon from a resource id or a content URI. A URI bitmap loads in the background and
 * is applied on the main thread only if the row still shows the same title.
 */
package browser.actions.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserServiceFileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * BrowserActionsAdapter to populate each item in the Browser Actions menu.
 */

@Deprecated
public class BrowserActionsAdapter extends BaseAdapter {
	public final Context context;
	public final List<BrowserActionItem> items;

	public BrowserActionsAdapter(List<BrowserActionItem> items, Context context) {
		this.items = items;
		this.context = context;
	}

	public static class ViewHolder {
		public final ImageView icon;
		public final TextView text;

		public ViewHolder(ImageView icon, TextView text) {
			this.icon = icon;
			this.text = text;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BrowserActionItem item = items.get(position);
		ViewHolder vh;
		// A new row is inflated and its ViewHolder is stored as the tag, while a recycled row
		// reads its holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.browser_actions_context_menu_row, null);

			ImageView icon = convertView.findViewById(R.id.browser_actions_menu_item_icon);
			TextView text = convertView.findViewById(R.id.browser_actions_menu_item_text);
			if (icon == null || text == null) {
				throw new IllegalStateException(
						"Browser Actions fallback UI does not contain necessary Views.");
			}
			vh = new ViewHolder(icon, text);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		final String title = item.getTitle();
		vh.text.setText(title);
		// Icon sources are tried in order: a nonzero resource id wins, then a URI, otherwise the
		// icon is cleared and hidden so a recycled row shows no stale image.
		if (item.getIconId() != 0) {
			Drawable drawable = ResourcesCompat.getDrawable(context.getResources(),
					item.getIconId(), null);
			vh.icon.setImageDrawable(drawable);
			vh.icon.setVisibility(View.VISIBLE);
		} else if (item.getIconUri() != null) {
			final ListenableFuture<Bitmap> future =
					BrowserServiceFileProvider.loadBitmap(context.getContentResolver(),
							item.getIconUri());
			final ViewHolder boundHolder = vh;
			future.addListener(new Runnable() {
				@Override
				public void run() {
					// The title is the only check that the holder still belongs to this item when
					// the load finishes, since a recycled row may have been rebound meanwhile.
					if (!TextUtils.equals(title, boundHolder.text.getText())) {
						// Do not update if ViewHolder that this task was started for has been reused.
						return;
					}
					Bitmap bitmap = null;
					// The listener runs after the future completes, so get returns at once. A
					// failed load leaves bitmap null, which clears and hides the icon.
					try {
						bitmap = future.get();
					} catch (ExecutionException | InterruptedException ignore) {
					}
					if (bitmap != null) {
						boundHolder.icon.setVisibility(View.VISIBLE);
						boundHolder.icon.setImageBitmap(bitmap);
					} else {
						boundHolder.icon.setVisibility(View.INVISIBLE);
						boundHolder.icon.setImageBitmap(null);
					}
				}
			}, new Executor() {
				// Runs the listener on the main thread once the future is done.
				@Override
				public void execute(@NonNull Runnable r) {
					// Posting to the main looper keeps every view update on the UI thread,
					// whichever thread completes the future.
					new Handler(Looper.getMainLooper()).post(r);
				}
			});
		} else {
			vh.icon.setImageBitmap(null);
			vh.icon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

}
