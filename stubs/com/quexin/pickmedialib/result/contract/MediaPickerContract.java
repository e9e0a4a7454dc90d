// Stand-in for the media picker library's contract (not served): opens MediaPickerActivity.
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.MediaPickerActivity;
import com.quexin.pickmedialib.b.c;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.result.MediaPickerResult;

import java.util.ArrayList;
import java.util.Collections;

public class MediaPickerContract extends ActivityResultContract<c, MediaPickerResult> {
    private int requestCode;

    @Override
    public Intent createIntent(Context context, c input) {
        requestCode = input.getRequestCode();
        return new Intent(context, MediaPickerActivity.class).putExtra(MediaPickerActivity.OPTIONS, input);
    }

    @Override
    @SuppressWarnings("unchecked")
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new MediaPickerResult(requestCode, Collections.emptyList());
        }
        return new MediaPickerResult(requestCode,
                (ArrayList<MediaModel>) intent.getSerializableExtra(MediaPickerActivity.RESULT));
    }
}
