// Stand-in for the media picker library's screen (not served): lists the video files on external
// storage and returns the one tapped.
package com.quexin.pickmedialib;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.ComponentActivity;

import com.quexin.pickmedialib.b.c;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerActivity extends ComponentActivity {
    public static final String OPTIONS = "options";
    public static final String RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c options = (c) getIntent().getSerializableExtra(OPTIONS);
        List<MediaModel> media = options.isVideo() ? MediaUtils.loadVideos(this) : new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (MediaModel model : media) {
            titles.add(model.getTitle());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<MediaModel> picked = new ArrayList<>();
            picked.add(media.get(position));
            setResult(RESULT_OK, new Intent().putExtra(RESULT, picked));
            finish();
        });
        setContentView(list);
    }
}
