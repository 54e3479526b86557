/*
 * Reads the lesson index from the intent, keeps it within the title array, and fills a detail
 * layout placed inside the common layout's container with that lesson's image, title and text.
 */
package com.velvevia.ccm.hypertension;

import android.os.Bundle;
import android.view.ViewGroup;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;
import com.velvevia.ccm.databinding.FragmentBpBasicsDetailBinding;

/**
 * One BP basics lesson: its image, title and text. The "lesson_id" extra is the lesson's index in
 * bp_basics_title_array, as sent by BPBasicsListActivity and BPInsightFragment.
 */
public class BPBasicsDetailActivity extends BottomBarBaseActivity {

    public static final String EXTRA_LESSON_ID = "lesson_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        initView();

        String[] titles = getResources().getStringArray(R.array.bp_basics_title_array);
        String[] contents = getResources().getStringArray(R.array.bp_insight_basics_content_array);
        // A missing extra gives 0, the first lesson.
        int lessonId = getIntent().getIntExtra(EXTRA_LESSON_ID, 0);
        // An index outside the titles (for example -1, or 5 with five titles) falls back to 0, so
        // the title lookup below cannot go out of bounds.
        if (lessonId < 0 || lessonId >= titles.length) {
            lessonId = 0;
        }

        ViewGroup container = findViewById(R.id.container);
        // Passing true attaches the inflated root to the container right away, so no addView is
        // needed.
        FragmentBpBasicsDetailBinding binding =
                FragmentBpBasicsDetailBinding.inflate(getLayoutInflater(), container, true);
        binding.image.setImageResource(lessonImage(lessonId));
        binding.txtTitle.setText(titles[lessonId]);
        // The contents array is bounds-checked on its own because only the titles set the valid
        // range; a lesson without content shows empty text.
        binding.txtContent.setText(lessonId < contents.length ? contents[lessonId] : "");
    }

    // Same images as the lesson cards of BPInsightFragment.getLessonImage.
    private static int lessonImage(int lessonId) {
        // Index 0 and any index above 4 get the first lesson image.
        switch (lessonId) {
            case 1:
                return R.drawable.img_article_lesson_2;
            case 2:
                return R.drawable.img_article_lesson_3;
            case 3:
                return R.drawable.img_article_lesson_4;
            case 4:
                return R.drawable.img_article_lesson_5;
            default:
                return R.drawable.img_article_lesson_1;
        }
    }
}
