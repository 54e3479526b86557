/*
 * Binds one list row's data to its child views and adds the row to its controller's list. Callers
 * fill the row by calling the handle methods; each one looks up a view by id, skips quietly when
 * this row's layout lacks that view, and reads a TableRowData field. Link text follows two paths.
 * handleLinks and handleLinksV2 read a "links" JSON array and attach clickable, coloured spans
 * through applyLinkSpan. HTML bodies go through parseLinkHtml, which records each link's URL in
 * linkUrls, and addCollapsibleSegments, which splits the text into stacked views whose link
 * segments find their URL again with findLinkUrl. handleViewFinalizingTasks finally inserts the
 * row and its bottom divider into the container.
 */
package com.gardafen.members.sdk.views.rows;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.controllers.ListViewController;
import com.gardafen.members.sdk.controllers.MessageCenterListViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.data.rows.FilterTableRowData;
import com.gardafen.members.sdk.data.rows.ProviderTableRowData;
import com.gardafen.members.sdk.data.rows.SectionTableRowData;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.accessibility.TDTextAccessibilityDelegate;
import com.gardafen.members.sdk.utils.accessibility.message.MessageTextContentAccessibilityDelegate;
import com.gardafen.members.sdk.utils.extensions.AccessibilityUtils;
import com.gardafen.members.sdk.utils.imageloader.OnCompleteListener;
import com.gardafen.members.sdk.views.BoldClickableSpan;
import com.gardafen.members.sdk.views.ClickActionListener;
import com.gardafen.members.sdk.views.TDTextView;
import com.gardafen.members.sdk.views.TagLabel;
import com.gardafen.members.sdk.views.WebImageView;
import com.gardafen.members.sdk.views.spinner.ProgressSpinner;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableRow extends RelativeLayout {

	public TableRowData rowData;
	public TextView nameLabel;
	public TextView subLabel;
	public TextView rightLabel;
	public TextView lowerSubLabel;
	public View rowView;
	public TextView threadBadge;
	public TagLabel tagLabel;
	public TextView senderNameLabel;

	/**
	 * Markers swapped in for "<a href=" and "</a>" before Html.fromHtml, so the anchor survives
	 * parsing as plain text whose positions parseLinkHtml can find and cut.
	 */
	public static final String LINK_START_TAG = "{td link}";
	public static final String LINK_END_TAG = "{link}";

	/**
	 * Only collapseRow and expandRow change this flag, and neither changes a view.
	 */
	public boolean collapsed = true;
	/**
	 * Maps the text that parseLinkHtml cut around a link to that link's URL. Keys are only added,
	 * never removed, so entries from earlier parses stay here.
	 */
	public HashMap<String, String> linkUrls = new HashMap<>();

	public TableRow(Context context) {
		super(context);
	}

	public TableRow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TableRow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void performSetup() {

	}

	public TableRowData getRowData() {
		return rowData;
	}

	private void openLinkDialog(String clickUrlString, ListViewController parentController, View v) {
		// check if link is private, if so, perform its action
		if (clickUrlString.startsWith("http://gardafen/action/")) {
			parentController.openUrl(clickUrlString);
		} else {
			ArrayList<Field> alertActions = new ArrayList<>();
			String buttonColor = parentController.screenData.barColor;
			Field cancelField = new Field();
			cancelField.title = ApiInstance.activityHelper.getLocalizedString("Continue");
			cancelField.color = buttonColor;

			// The button colour falls back in steps: bar colour, then the screen background unless
			// it is white or clear, then "lightBlue". For example, an empty bar colour on a "red"
			// background gives a red button.
			if (buttonColor.isEmpty() || buttonColor.equalsIgnoreCase("white")) {
				if (!parentController.screenData.backgroundColor.equalsIgnoreCase("white") &&
						!parentController.screenData.backgroundColor.equalsIgnoreCase("clear")) {
					cancelField.color = parentController.screenData.backgroundColor;
				} else {
					cancelField.color = "lightBlue";
				}
			}

			cancelField.clickActionListener = new ClickActionListener() {
				@Override
				public void onFieldClicked(Field field) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrlString));
					MainActivity.mainActivity.startActivity(browserIntent);
				}
			};
			alertActions.add(cancelField);

			String alertTitle = ApiInstance.activityHelper.getLocalizedString("Opening link...");
			String alertMessage = ApiInstance.activityHelper.getLocalizedString("You will be redirected to an external webpage");
			String cancelButtonTitle = parentController.activity.getString(android.R.string.cancel);

			MainActivity.mainActivity.showAlertView(alertTitle, null, alertMessage, cancelButtonTitle, alertActions, false, null);
		}
	}

	/**
	 * The icon is tinted only when brandColor is non-empty. It is hidden but keeps its space when
	 * showCarrot is false, and it is never made visible again here, so a reused view stays hidden.
	 */
	public void handleCarrot(TableRowData rowData) {
		ImageView rowCarrot = findViewById(R.id.common_row_carrot);

		if (rowCarrot != null) {

			if (rowData.brandColor != null && !rowData.brandColor.isEmpty()) {
				rowCarrot.setColorFilter(ColorUtils.colorForColorString(getContext(), rowData.brandColor));
			}

			if (!rowData.showCarrot) {
				rowCarrot.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * The 24/7 flag wins over mail order, so a row with both shows "24/7". With neither flag,
	 * nothing changes and the label, which may be null, is returned as found. The tag colour
	 * defaults to "green" when barString is null or empty.
	 */
	public static TagLabel handle24hr(View rowView, boolean is247, String barString, boolean isMailOrder) {
		TagLabel label24hr = rowView.findViewById(R.id.gardafen_common_row_taglabel);

		String text = null;
		if (is247) {
			text = "24/7";
		} else if (isMailOrder) {
			text = ApiInstance.activityHelper.getLocalizedString("Mail Order");
		}

		if (label24hr != null && text != null) {
			String str = "green";
			if (barString != null && !barString.isEmpty()) {
				str = barString;
			}
			Integer color = ColorUtils.colorForColorString(rowView.getContext(), str);
			label24hr.setColor(color);

			label24hr.setText(text);
			// The shown text is also stored as the row view's tag.
			rowView.setTag(text);
			label24hr.setVisibility(View.VISIBLE);

			// this confusingly named id actually points to a textview
			TDTextView nameLabel = rowView.findViewById(R.id.common_row_name_label);

			// The name label shrinks to its text and drops its LEFT_OF rule, so it no longer lays
			// out against the view it was left of now that the tag is visible.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)nameLabel.getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			layoutParams.removeRule(RelativeLayout.LEFT_OF);
		}

		return label24hr;
	}

	/**
	 * The right label is hidden with GONE when there is no text, so it takes no space.
	 */
	public void handleRightLabel(TableRowData rowData) {
		rightLabel = findViewById(R.id.common_row_right_label);
		if (rightLabel != null) {
			if (rowData.rightLabel != null && !rowData.rightLabel.isEmpty()) {
				rightLabel.setText(rowData.rightLabel);
				rightLabel.setVisibility(VISIBLE);
			} else {
				rightLabel.setVisibility(GONE);
			}
		}
	}

	public void handleSenderNameLabel(TableRowData rowData) {
		senderNameLabel = findViewById(R.id.common_row_name_sender_label);
		if (senderNameLabel != null) {
			senderNameLabel.setText(rowData.messageSenderLabel);
		}
	}

	/**
	 * TextView.setText turns a null nameLabel into empty text, so both null and "" reach the "Auto
	 * Response" fallback, built from the display brand and a localized suffix.
	 */
	public TextView handleNameLabel(TableRowData rowData) {
		nameLabel = findViewById(R.id.common_row_name_label);
		if (nameLabel != null) {
			nameLabel.setText(rowData.nameLabel);

			if (nameLabel.getText().toString().isEmpty()) {// can be ""
				nameLabel.setText(ApiInstance.activityHelper.getDisplayBrand() + " " + ApiInstance.activityHelper.getLocalizedString("Auto Response"));
			}

			// Header option cells centre the title vertically instead of pinning it to the top.
			if (this instanceof MessageHeaderExtraOptionsCellView) {
				RelativeLayout.LayoutParams params;
				params = (RelativeLayout.LayoutParams) nameLabel.getLayoutParams();
				params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);

				params = (RelativeLayout.LayoutParams) nameLabel.getLayoutParams();
				params.addRule(RelativeLayout.CENTER_VERTICAL);
			}

			if (rowData instanceof ProviderTableRowData) {
				ProviderTableRowData ptrd = (ProviderTableRowData) rowData;
				if (ptrd.bhNotAcceptingNewPatients) {
					nameLabel.setTextColor(MainActivity.mainActivity.getResources().getColor(R.color.bh_provider_not_accepting_text));
				}
			}
		}

		return nameLabel;
	}

	/**
	 * Header option cells never show a sub label. Provider rows and the "YOU HAVE NO MESSAGES"
	 * placeholder still get their link movement method, but their text is not set here.
	 */
	public void handleSublabel(TableRowData rowData) {
		subLabel = findViewById(R.id.common_row_sub_label);
		if (subLabel != null) {
			if (this instanceof MessageHeaderExtraOptionsCellView) {
				subLabel.setVisibility(GONE);

			} else if (rowData.subLabel != null) {
				if (!(rowData instanceof ProviderTableRowData) && !rowData.nameLabel.equals("YOU HAVE NO MESSAGES")){
					subLabel.setText(rowData.subLabel);
				}
				Spanned subLabelString = rowData.subLabel;

				// Adding links if applicable
				BoldClickableSpan[] spans = subLabelString.getSpans(0, subLabelString.toString().length() - 1, BoldClickableSpan.class);
				if (spans.length > 0) {
					// Without LinkMovementMethod, a TextView does not pass taps on to its
					// clickable spans.
					subLabel.setMovementMethod(LinkMovementMethod.getInstance());
				}
			}
			// In automated testing the sub label gets a "_SubLabel_" content description, so tests
			// can find it by its text.
			if (ApiInstance.isAutomatedTesting && rowData.subLabel != null) {
				subLabel.setContentDescription("_SubLabel_" + rowData.subLabel);
			}
		}
	}

	/**
	 * Does nothing unless subLabelLower has text. HTML bodies are cleaned, run through
	 * parseLinkHtml, and split into stacked views. Plain bodies are set as they are.
	 */
	public void handleLowerSublabel(TableRowData rowData, ListViewController parentController) {
		if (rowData.subLabelLower != null && !rowData.subLabelLower.toString().isEmpty()) {
			lowerSubLabel = findViewById(R.id.common_row_sub_label_two);
			if (lowerSubLabel != null) {
				lowerSubLabel.setVisibility(View.VISIBLE);

				if (rowData.useHTMLBody) {
					String str = rowData.subLabelLower.toString().trim();

					boolean changed;
					// Repeats until no trailing break is left, because removing one can expose
					// another. For example, "Hi<br><br />" becomes "Hi<br>" and then "Hi".
					do {
						changed = false;
						if (str.endsWith("<br>")) {
							str = str.substring(0, str.length() - 4);
							changed = true;
						}

						if (str.endsWith("<br/>")) {
							str = str.substring(0, str.length() - 5);
							changed = true;
						}

						if (str.endsWith("<br />")) {
							str = str.substring(0, str.length() - 6);
							changed = true;
						}

						str = str.trim();
					} while(changed);

					// Each run of eight spaces becomes one &emsp; entity, since Html.fromHtml
					// would collapse the plain spaces.
					str = str.replaceAll("        ", "&emsp;");
					str = str.trim();

					int lineCount = 99; // large enough to show all message content
					lowerSubLabel.setMaxLines(lineCount);

					Spanned parsedHtml = parseLinkHtml(str, parentController);
					addCollapsibleSegments(parsedHtml, parentController);
				} else {
					lowerSubLabel.setText(rowData.subLabelLower);
				}

				Spanned lowerSubLabelSpanned = rowData.subLabelLower;

				// Adding links if applicable
				BoldClickableSpan[] spans = lowerSubLabelSpanned.getSpans(0, lowerSubLabelSpanned.toString().length() - 1, BoldClickableSpan.class);
				if (spans.length > 0) {
					lowerSubLabel.setMovementMethod(LinkMovementMethod.getInstance());
					((TDTextView)lowerSubLabel).setLinkProperties(parentController,rowData);
				}
			}
		}
	}

	/**
	 * Splits the text wherever a BoldClickableSpan starts or ends. For example, "Hi Go bye" with
	 * "Go" linked gives "Hi ", "Go" and " bye". The first piece reuses lowerSubLabel, and each
	 * later piece is a new TDTextView added to the same parent. Odd positions are taken to be link
	 * pieces, which holds when the text begins outside a link.
	 */
	public final void addCollapsibleSegments(Spanned parsedHtml, ListViewController parentController){
		int currentIndex = 0;
		ArrayList<CharSequence> allSubsequences = new ArrayList<>();
		// A do-while is used so that empty text still gives one empty piece, which clears
		// lowerSubLabel.
		do {
			int lastIndexOfString = parsedHtml.nextSpanTransition(currentIndex, parsedHtml.length(), BoldClickableSpan.class);

			CharSequence subSequence = parsedHtml.subSequence(currentIndex, lastIndexOfString);

			allSubsequences.add(subSequence);

			currentIndex = lastIndexOfString;
		} while (currentIndex < parsedHtml.length());

		ViewGroup parent = (ViewGroup)lowerSubLabel.getParent();

		int previousViewId = 0;

		for (int i = 0; i < allSubsequences.size(); i++) {
			TextView segment;
			if (i == 0) {
				segment = lowerSubLabel;
			} else {
				TDTextView row = new TDTextView(lowerSubLabel.getContext(), null);
				row.setId(View.generateViewId());
				row.setTextColor(Color.BLACK);
				row.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Each new view is placed below the one before it. The first new view goes below
				// lowerSubLabel's id.
				params.addRule(RelativeLayout.BELOW, previousViewId);
				row.setLayoutParams(params);

				parent.addView(row);

				if (i % 2 == 1) { // collapsible string, apply click listener
					row.setTag("collapsible_link");
					// The piece's own text is looked up in linkUrls. Only a non-empty URL makes
					// the view clickable.
					String clickUrlString = findLinkUrl(allSubsequences.get(i).toString());
					boolean clickableLink = clickUrlString != null && !clickUrlString.isEmpty();
					if (clickableLink) {
						row.setOnClickListener(linkView -> {
							openLinkDialog(clickUrlString, parentController, linkView);
						});
					}

					// Message detail cells give link views a delegate whose check always passes.
					// Non-link odd views get a delegate tied to lowerSubLabel and this cell.
					if (this instanceof MessageDetailGenericCellView) {
						ViewCompat.setAccessibilityDelegate(row, clickableLink
								? new TDTextAccessibilityDelegate(row, TableRow::alwaysTrue)
								: new MessageTextContentAccessibilityDelegate(lowerSubLabel, ((MessageDetailGenericCellView)this)));
					}
				} else {
					row.setTag("collapsible");
				}
				segment = row;
			}
			segment.setText(allSubsequences.get(i));
			previousViewId = segment.getId();
		}
	}

	/**
	 * Passed as a method reference to TDTextAccessibilityDelegate wherever a check must always
	 * pass.
	 */
	public static Boolean alwaysTrue() {
		return Boolean.TRUE;
	}

	public final String findLinkUrl(String queryTerm) {
		for (String key : linkUrls.keySet()) {
			if (key.contains(queryTerm)) {
				return linkUrls.get(key);
			}
		}
		return null;
	}

	/**
	 * Null or empty input gives an empty builder. Without an anchor, the HTML is only parsed. With
	 * anchors, each link is handled from the last marker backwards until no start marker is left.
	 */
	public final Spanned parseLinkHtml(String bodyHtml, ListViewController parentController) {
		if (bodyHtml != null && !bodyHtml.isEmpty()) {
			String scrubbedHtml = bodyHtml.replaceAll("<a href=", LINK_START_TAG);
			scrubbedHtml = scrubbedHtml.replaceAll("</a>", LINK_END_TAG);
			if (scrubbedHtml.contains(LINK_START_TAG)) {
				int startIndex, endIndex;
				String queryTerm;
				String clickableUrlString;
				SpannableStringBuilder configuredHtml = new SpannableStringBuilder(Html.fromHtml(scrubbedHtml));
				while (configuredHtml.toString().contains(LINK_START_TAG)) {
					startIndex = configuredHtml.toString().lastIndexOf(LINK_START_TAG);
					// Looks for the end of the opening tag, first for a single-quoted href and
					// then for a double-quoted one.
					int openTagEndIndex = configuredHtml.toString().indexOf("'>", startIndex);
					if (openTagEndIndex <= 1) {
						openTagEndIndex = configuredHtml.toString().indexOf("\">", startIndex);
					}

					endIndex = configuredHtml.toString().lastIndexOf(LINK_END_TAG);

					// +1 & -1 to strip the quotes around the url
					clickableUrlString = configuredHtml.toString().substring(startIndex + LINK_START_TAG.length() + 1, configuredHtml.toString().indexOf(">", startIndex) - 1);
					queryTerm = configuredHtml.subSequence(startIndex, endIndex).toString();

					linkUrls.put(queryTerm, clickableUrlString);

					// The span's click does nothing here. It marks the link range so that
					// addCollapsibleSegments can split on it and findLinkUrl can supply the URL.
					BoldClickableSpan linkSpan = new BoldClickableSpan() {
						@Override
						public void onClick(View v) {}
					};

					configuredHtml.setSpan(linkSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ForegroundColorSpan fcs = new ForegroundColorSpan(ColorUtils.colorForColorString(MainActivity.mainActivity, "purple"));
					configuredHtml.setSpan(fcs, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					// cut the actual links out, leaving only the highlighted text
					configuredHtml.replace(endIndex, endIndex + LINK_END_TAG.length(), "");
					configuredHtml.replace(startIndex, openTagEndIndex + 2, "");
				}
				return configuredHtml;
			}
			return Html.fromHtml(scrubbedHtml);
		}
		return new SpannableStringBuilder();
	}

	/**
	 * The thumbnail slot is reused as an unread dot, and the subject and sender switch to bold
	 * thread fonts. Rows without a thumbnail view are left unchanged.
	 */
	public void addUnreadMarker(ListViewController parentController) {
		ImageView thumbnailDot;
		thumbnailDot = findViewById(R.id.common_row_thumbnail);
		if (thumbnailDot == null) {
			return;
		}
		thumbnailDot.setImageDrawable(parentController.activity.getResources().getDrawable(R.drawable.icn_newmsg_dot_dashboard));
		thumbnailDot.setVisibility(View.VISIBLE);

		TDTextView subject = findViewById(R.id.common_row_name_label);
		TDFont.setFont(subject, TDFonts.messageThreadNameFont().inBold());
		TDTextView sender = findViewById(R.id.common_row_name_sender_label);
		if (sender != null) {
			TDFont.setFont(sender, TDFonts.messageThreadSubLabelFont().inBold());
		}

	}

	/**
	 * An id of -1 means no image. The second thumbnail is only looked at when the first one is
	 * shown.
	 */
	public void handleThumbnails(ListViewController parentController, TableRowData rowData) {
		if (rowData.storedImageID != -1) {
			if (findViewById(R.id.common_row_thumbnail_box) != null) {
				findViewById(R.id.common_row_thumbnail_box).setVisibility(View.VISIBLE);
				((ImageView) findViewById(R.id.common_row_thumbnail)).setImageDrawable(parentController.activity.getResources().getDrawable(rowData.storedImageID));

				if (rowData.storedImageID2 != -1) {
					if (findViewById(R.id.common_row_thumbnail_box_2) != null) {
						findViewById(R.id.common_row_thumbnail_box_2).setVisibility(View.VISIBLE);
						((ImageView) findViewById(R.id.common_row_thumbnail2)).setImageDrawable(parentController.activity.getResources().getDrawable(rowData.storedImageID2));
					}
				}
			}
		}
	}

	/**
	 * Needs both a member id and an attachment id. A non-empty iconPath wins over the URL built
	 * from those ids. The image loads only when the context is MainActivity.
	 */
	public void handleThumbnailGlide(ListViewController parentController, TableRowData rowData) {
		if (rowData.memberID != -1 && rowData.attachmentID != -1) {
			if (findViewById(R.id.common_row_thumbnail_box) != null) {
				findViewById(R.id.common_row_thumbnail_box).setVisibility(View.VISIBLE);
				String url;
				if (rowData.iconPath != null && !rowData.iconPath.isEmpty()) {
					url = rowData.iconPath;
				} else {
					url = GardafenAPI.tasBaseUrl + "/" + "/get_image/large" + "?member_id=" + rowData.memberID + "&member_attachment_id=" + rowData.attachmentID;
				}

				if (getContext() instanceof MainActivity) {
					MainActivity mainActivity = (MainActivity)getContext();

					mainActivity.loadImage(url, (ImageView) findViewById(R.id.common_row_thumbnail),
							new OnCompleteListener() {

						@Override
						public void onImageLoaded(Bitmap bitmap) {
							// Success and failure both hide the spinner, so a failed load does not
							// leave it spinning.
							onThumbnailLoaded(TableRow.this);
						}

						@Override
						public void onFailure() {
							onThumbnailLoaded(TableRow.this);
						}
					}, false);
				}
			}
		}
	}

	public static void onThumbnailLoaded(TableRow tableRow){
		tableRow.hideThumbnailSpinner();
	}

	/**
	 * Leaves the spinner alone when the layout has none.
	 */
	public final void hideThumbnailSpinner() {
		ProgressSpinner spinner = findViewById(R.id.common_row_thumbnail_spinner);
		if (spinner != null) {
			spinner.setVisibility(View.GONE);
		}
	}

	public void handleMessageSenderThumbnail(ListViewController parentController, TableRowData rowData) {
		WebImageView providerImageView = findViewById(R.id.message_sender_image);
		if (providerImageView != null) {
			providerImageView.setBorder("gray");

			providerImageView.setVisibility(View.VISIBLE);
			// A thumbnail starting with "/" is loaded as an image path, "Gardafen" shows the logo,
			// other text is drawn in the bar colour, and an empty one falls back to the logo.
			if (rowData.thumbnail != null && !rowData.thumbnail.isEmpty() &&
					rowData.thumbnail.startsWith("/")) {
				providerImageView.loadImageWithUrl(rowData.thumbnail, false);
			} else if (rowData.thumbnail != null && !rowData.thumbnail.isEmpty() &&
					rowData.thumbnail.equals("Gardafen")) {
				providerImageView.loadStaticImage(R.drawable.plain_gardafen_logo);
				providerImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			} else if (rowData.thumbnail != null && !rowData.thumbnail.isEmpty()) {
				providerImageView.setText(rowData.thumbnail, parentController.fieldTintColor());
			} else {// no thumbnail... just assume Gardafen
				providerImageView.loadStaticImage(R.drawable.plain_gardafen_logo);
				providerImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			}
		}
	}

	/**
	 * Turns user interaction off for the change and always back on afterwards, whatever its state
	 * was before.
	 */
	public void collapseRow() {
		ApiInstance.userInteractionEnabled = false;
		collapsed = true;
		ApiInstance.userInteractionEnabled = true;
	}

	public void expandRow() {
		ApiInstance.userInteractionEnabled = false;
		collapsed = false;
		ApiInstance.userInteractionEnabled = true;
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	/**
	 * A "selectable" value in rawData's cell_data overrides both enabled and showCarrot. It must
	 * run before setRowClickListener and handleCarrot, which read those fields, to take effect.
	 * Missing rawData, cell_data or key leaves both fields unchanged.
	 */
	public void setSelectableStatus(TableRowData rowData) {
		// If we have no raw data, nothing to check.
		if(rowData.rawData == null) {
			return;
		}

		JSONObject cellData = rowData.rawData.optJSONObject("cell_data");
		if(cellData != null && cellData.has("selectable")) {
			boolean selectable = cellData.optBoolean("selectable");
			rowData.enabled = selectable;
			rowData.showCarrot = selectable;
		}
	}

	public void handleViewFinalizingTasks(
			ListViewController parentController,
			TableRowData rowData,
			int position,
			LinearLayout subContainer) {
		// By default the row is inserted before the container's last child. Rows are treated as
		// saving heights only under a MessageCenterListViewController.
		handleViewFinalizingTasks(parentController, rowData, position, subContainer, parentController.screenItemsContainer.getChildCount() - 1,
				parentController instanceof MessageCenterListViewController);
	}
	public void handleViewFinalizingTasks(
			ListViewController parentController,
			TableRowData rowData,
			int position,
			LinearLayout subContainer,
			int maxChildCount,
			boolean savesRowHeights) {
		// Rows hidden from printing get a "noprint" description, for example "noprint3", unless
		// TalkBack is on. Otherwise automated tests get "_ListRow_3", plus "|" and the screen name
		// only when the row has a name label.
		if (rowData != null && rowData.hideFromPrinting && !ApiInstance.isTalkbackEnabled()) {
			setContentDescription("noprint" + position);
		} else if (ApiInstance.isAutomatedTesting && !ApiInstance.isTalkbackEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("_ListRow_").append(position);

			String identifier = parentController.screenData != null ? parentController.screenData.name : "";
			if (rowData != null && rowData.nameLabel != null && !rowData.nameLabel.isEmpty()) {
				sb.append("|").append(identifier);
			}

			setContentDescription(sb.toString());
		}

		// A null rowData still adds the row, but no divider is added, because the divider check
		// needs rowData.
		if (rowData == null || !rowData.doNotAddView) {
			if (subContainer != null) {
				subContainer.addView(this);
			} else {
				parentController.screenItemsContainer.addView(this, maxChildCount);
			}
		}

		if (rowData != null && !rowData.doNotAddView) {
			// maxChildCount + 1 places the divider right after the row. For example, with five
			// children the row goes to index 4 and the divider to 5, both still before the former
			// last child.
			handleBottomDivider(parentController, rowData, subContainer, maxChildCount + 1,
					savesRowHeights);
		}
	}

	/**
	 * Uses the same default insert position, before the container's last child, as
	 * handleViewFinalizingTasks.
	 */
	public void handleBottomDivider(ListViewController parentController, TableRowData rowData,
									LinearLayout subContainer) {
		handleBottomDivider(parentController, rowData, subContainer, parentController.screenItemsContainer.getChildCount() - 1,
			(parentController instanceof MessageCenterListViewController));
	}

	public void handleBottomDivider(ListViewController parentController, TableRowData rowData,
									LinearLayout subContainer, int maxChildCount, boolean savesRowHeights) {
		if (rowData != null && !rowData.hideBottomDivider) {
			View separatorView = parentController.getSeparatorView(false, savesRowHeights);
			// On the "MessageCenter" screen the divider starts after a left inset sized like the
			// general spinner and runs to the right edge. The cast assumes LinearLayout parameters
			// on the separator.
			if (parentController.screenData.name.equalsIgnoreCase("MessageCenter")) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)separatorView.getLayoutParams();
				params.rightMargin = 0;
				params.leftMargin = Math.round(parentController.activity.getResources().getDimension(R.dimen.gardafen_general_spinner_size));
				separatorView.setLayoutParams(params);
			}
			if (subContainer != null) {
				subContainer.addView(separatorView);
			} else {
				parentController.screenItemsContainer.addView(separatorView, maxChildCount);
			}

		}
	}

	/**
	 * Only acts when disableEllipsize is set. Plain bodies are capped at 12 lines. HTML bodies
	 * keep the cap set elsewhere, such as the 99 lines from handleLowerSublabel.
	 */
	public void handleEllipsize(TableRowData rowData) {
		if (rowData.disableEllipsize) {
			lowerSubLabel = findViewById(R.id.common_row_sub_label_two);
			if (lowerSubLabel != null) {
				lowerSubLabel.setEllipsize(null);

				if (!rowData.useHTMLBody) {
					lowerSubLabel.setMaxLines(12);
				}
			}
		}
	}

	/**
	 * Provider rows and the "YOU HAVE NO MESSAGES" placeholder leave the badge untouched. Other
	 * rows show the thread count when it is above zero and otherwise hide the badge.
	 */
	public void handleMessageThreadBadge(TableRowData rowData) {
		threadBadge = findViewById(R.id.message_inbox_row_num_threads);
		if (threadBadge != null) {
			if (!(rowData instanceof ProviderTableRowData)) {
				if (!rowData.nameLabel.equals("YOU HAVE NO MESSAGES")) {
					if (rowData.tdMessage != null && rowData.tdMessage.numThreads > 0) {
						threadBadge.setVisibility(View.VISIBLE);
						threadBadge.setText(String.format("%d", rowData.tdMessage.numThreads));
					} else {
						threadBadge.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	public void handleBranding(TableRowData rowData) {
		View brandLogoView = findViewById(R.id.cvs_logo);
		if (brandLogoView != null) {
			if (rowData.isBranded) {
				brandLogoView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Reads rawData without a null check, so rawData must be set. Colours apply only to rows with
	 * background_color and updated_at, except the consult summary row. A "gray" row, or the first
	 * row of a screen whose name contains "detail", becomes "messageCellGray" at index 0 and
	 * "white" elsewhere. For example, row 2 with "gray" turns white.
	 */
	public void handleBackgroundColor(ListViewController parentController, TableRowData rowData, int i) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			setDefaultFocusHighlightEnabled(false);

		if (rowData.rawData.has("background_color") &&
				rowData.rawData.has("updated_at") &&
				!rowData.rawData.optString("subject", "").equals("Your consult summary:")) {
			String bgColor = rowData.rawData.optString("background_color", "white");
			if (bgColor.equals("gray") || (i == 0 && parentController.screenData.name.toLowerCase().contains("detail"))) {
				if (i == 0) {
					bgColor = "messageCellGray";
				} else {
					bgColor = "white";
				}
			}

			final int color = ColorUtils.colorForColorString(parentController.activity, bgColor);
			rowView.setBackground(getBgDrawable(color));
		} else {
			rowView.setBackgroundResource(R.drawable.gardafen_bg_general_focusable);
		}

		// Runs last so that header extra cells override any colour chosen above.
		handleBackgroundColorSpecialCases(parentController, rowData);
	}

	/**
	 * The focused state must be added before the empty state set, because StateListDrawable uses
	 * the first entry that matches and the empty set matches every state.
	 */
	@NonNull
	public Drawable getBgDrawable(@ColorInt int color) {
		StateListDrawable listDrawable = new StateListDrawable();
		ColorDrawable focusDrawable = new ColorDrawable(getHighlightColor(color));
		ColorDrawable defaultDrawable = new ColorDrawable(color);
		listDrawable.addState(new int[] {android.R.attr.state_focused}, focusDrawable);
		listDrawable.addState(new int[] {}, defaultDrawable);
		return listDrawable;
	}

	@ColorInt
	public int getHighlightColor(@ColorInt int color) {
		return ColorUtils.getHighlightColor(color);
	}

	public void handleBackgroundColorSpecialCases(ListViewController parentController, TableRowData rowData) {
		if (rowData.useMessageHeaderExtraCell) {
			final int color = ColorUtils.colorForColorString(parentController.activity, "messageCellGray");
			rowView.setBackground(getBgDrawable(color));
		}
	}

	/**
	 * Each entry links one string by "url", with an optional "range" such as "{12,5}", whose first
	 * number becomes the search start. A link goes in subLabel when it holds the string and the
	 * URL is non-empty, otherwise in subLabelLower. A JSONException stops the remaining entries.
	 */
	public void handleLinksV2(ListViewController parentController, TableRowData rowData) {
		if (rowData.rawData != null && rowData.rawData.has("links")) {
			JSONArray linkArray;
			try {
				linkArray = rowData.rawData.getJSONArray("links");

				if (linkArray.length() > 0) {
					// the start index carries over to the next link unless that link gives a range
					int beginIndex = 0;
					for (int i = 0; i < linkArray.length(); i++) {
						String rawUrl = linkArray.getJSONObject(i).getString("url");
						String linkedString = linkArray.getJSONObject(i).getString("string");

						String rangeString = linkArray.getJSONObject(i).optString("range", "");
						if (!rangeString.isEmpty()) {
							// Strips the surrounding brackets, so "{12,5}" becomes "12,5" and the
							// part before the comma, 12, is parsed.
							rangeString = rangeString.substring(1, rangeString.length() - 1);
							beginIndex = 0;
							try {
								beginIndex = Integer.parseInt(rangeString.substring(0, rangeString.indexOf(",")));
							} catch (Exception e) {
								// keep the start index at 0 when the range can't be parsed
							}
						}

						if (rawUrl.isEmpty() || !rowData.subLabel.toString().contains(linkedString)) {
							if (!rawUrl.isEmpty() && rowData.subLabelLower.toString().contains(linkedString)) {
								beginIndex = applyLinkSpan(rawUrl, parentController, rowData.subLabelLower, linkedString, beginIndex);
							}
						} else {
							beginIndex = applyLinkSpan(rawUrl, parentController, rowData.subLabel, linkedString, beginIndex);
						}
					}
				}
			} catch (JSONException e) {
				Logger.TDLogE(this, "Error parsing link V2.");
			}
		}
	}

	/**
	 * Older format: "url" is an array, and each URL in it links the next occurrence of the same
	 * string. For example, two URLs for "here" link the first and second "here". The search start
	 * resets to 0 for each entry.
	 */
	public void handleLinks(ListViewController parentController, TableRowData rowData) {
		if (rowData.rawData != null && rowData.rawData.has("links")) {
			JSONArray linkArray;

			try {
				linkArray = rowData.rawData.getJSONArray("links");
				if (linkArray.length() > 0) {
					for (int i = 0; i < linkArray.length(); i++) {
						JSONArray urlArray;
						int beginIndex = 0;

						String linkedString = linkArray.getJSONObject(i).getString("string");
						urlArray = linkArray.getJSONObject(i).getJSONArray("url");
						for (int ia = 0; ia < urlArray.length(); ia++) {
							String rawUrl = urlArray.optString(ia, "");
							if (rawUrl.isEmpty() || !rowData.subLabel.toString().contains(linkedString)) {
								if (!rawUrl.isEmpty() && rowData.subLabelLower.toString().contains(linkedString)) {
									beginIndex = applyLinkSpan(rawUrl, parentController, rowData.subLabelLower, linkedString, beginIndex);
								}
							} else {
								beginIndex = applyLinkSpan(rawUrl, parentController, rowData.subLabel, linkedString, beginIndex);
							}
						}
					}
				}
			} catch (JSONException e) {
				Logger.TDLogE(this, "Error parsing link V1.");
			}

		}
	}

	/**
	 * Links the first occurrence of linkedString at or after beginIndex and returns the index just
	 * past it, so the next call finds the following occurrence. For "call here or here", a start
	 * of 0 links index 5 and returns 9, and the next call links 13 and returns 17. When nothing
	 * matches, beginIndex comes back unchanged.
	 */
	public final int applyLinkSpan(String linkUrl, ListViewController parentController, Spannable span, String linkedString, int beginIndex) {
		final String url = linkUrl;

		int occurrenceIndex = span.toString().indexOf(linkedString, beginIndex);
		if (occurrenceIndex >= 0) beginIndex = occurrenceIndex + linkedString.length();
		if (!url.isEmpty() && occurrenceIndex >= 0) {
			int spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

			BoldClickableSpan linkSpan = new BoldClickableSpan() {
				@Override
				public void onClick(View v) {
					// Action URLs go to the controller. Any other URL opens a "Go to Browser"
					// alert whose "Okay" button starts the browser.
					if (url.startsWith("http://gardafen/action/")) {
						parentController.openUrl(url);
					} else {
						ArrayList<Field> cancelArray = new ArrayList<>();
						String buttonColor = parentController.screenData.barColor;

						Field cancelField = new Field();
						cancelField.title = ApiInstance.activityHelper.getLocalizedString("Okay");
						cancelField.color = buttonColor;

						if (buttonColor.isEmpty() || buttonColor.equalsIgnoreCase("white")) {
							if (!parentController.screenData.backgroundColor.equalsIgnoreCase("white") &&
									!parentController.screenData.backgroundColor.equalsIgnoreCase("clear")) {
								cancelField.color = parentController.screenData.backgroundColor;
							} else {
								cancelField.color = "lightBlue";
							}
						}

						cancelField.clickActionListener = new ClickActionListener() {
							@Override
							public void onFieldClicked(Field field) {
								Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								parentController.activity.startActivity(browserIntent);
							}
						};
						cancelArray.add(cancelField);

						String title = ApiInstance.activityHelper.getLocalizedString("Go to Browser");
						String message = ApiInstance.activityHelper.getLocalizedString("You will be redirected to an external webpage");
						String cancelTitle = parentController.activity.getString(android.R.string.cancel);

						parentController.activity.showAlertView(title, null, message, cancelTitle, cancelArray, false, null);
					}
				}
			};

			span.setSpan(linkSpan, occurrenceIndex, linkedString.length() + occurrenceIndex, spanFlags);

			// The link text colour uses the same fallback as the dialog button, except that it
			// ends at "purple" rather than "lightBlue".
			String buttonColor = parentController.screenData.barColor;
			if (buttonColor.isEmpty() || buttonColor.equalsIgnoreCase("white")) {
				if (!parentController.screenData.backgroundColor.equalsIgnoreCase("white") &&
						!parentController.screenData.backgroundColor.equalsIgnoreCase("clear")) {
					buttonColor = parentController.screenData.backgroundColor;
				} else {
					buttonColor = "purple";
				}
			}

			ForegroundColorSpan fcs = new ForegroundColorSpan(ColorUtils.colorForColorString(parentController.activity, buttonColor));
			span.setSpan(fcs, occurrenceIndex, linkedString.length() + occurrenceIndex, spanFlags);
		}

		return beginIndex;
	}

	/**
	 * Only reapplies fonts to labels already stored in fields by the handle methods, so labels
	 * never looked up are skipped. The name label uses the bold thread font when a thumbnail is
	 * visible, since addUnreadMarker shows that thumbnail.
	 */
	public void onConfigurationChanged() {
		if (rightLabel != null) {
			TDFont.setFont(rightLabel, TDFonts.listCellSubtitleFont());
		}

		boolean thumbnailVisible = false;

		ImageView thumbnail = findViewById(R.id.common_row_thumbnail);
		if (thumbnail != null && thumbnail.getVisibility() == View.VISIBLE) {
			thumbnailVisible = true;
		}

		if (nameLabel != null) {
			if(thumbnailVisible) {
				TDFont.setFont(nameLabel, TDFonts.messageThreadNameFont().inBold());
			}
			else {
				TDFont.setFont(nameLabel, TDFonts.listCellTitleFont());
			}
		}
		if (subLabel != null) {
			TDFont.setFont(subLabel, TDFonts.fieldBodyFont());
		}
		if (tagLabel != null) {
			tagLabel.onConfigurationChanged();
		}
	}

	@Override
	public void sendAccessibilityEvent(int eventType) {
		// The content description is filled in lazily from the row's accessibility label when
		// TalkBack focuses a row that has none. This is done before super, so the event carries
		// it. Automated testing is left out, so its test descriptions stay in place.
		if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
			if (ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting &&
					(getContentDescription() == null || getContentDescription().toString().isEmpty())) {
				if (rowData != null && rowData.getAccessibilityLabel() != null &&
						!rowData.getAccessibilityLabel().isEmpty()) {
					setContentDescription(rowData.accessibilityLabel);
				}
			}
		}
		super.sendAccessibilityEvent(eventType);
	}

	/**
	 * Filter and section rows, and disabled rows, get no click listener and are not marked as
	 * buttons. The listener reports the tableRow argument, not necessarily this view.
	 */
	public void setRowClickListener(ListViewController parentController, TableRowData rowData, TableRow tableRow) {
		if (rowData.enabled && !(rowData instanceof FilterTableRowData) &&
				!(rowData instanceof SectionTableRowData)) {
			setOnClickListener(v -> parentController.onListRowClicked(tableRow));

			AccessibilityUtils.defineAsButtonForAccessibility(this);
		}
	}
}
