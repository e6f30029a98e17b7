package app.elmebex.vn.jpbenkiyo.multimedia;

import app.elmebex.vn.jpbenkiyo.R;

/**
 * List of bilingual Japanese-Vietnamese stories, built like the tips list; a row opens the story.
 */
public class Biquyet_Story extends Biquyet_Experience {
    {
        titleScreen = R.string.title_story;
        arrayTitles = R.array.story_titles;
        arrayContents = R.array.story_contents;
        detailScreen = Biquyet_Story_Detail.class;
        extraTitle = "titleStory";
        extraContent = "contentStory";
    }
}
