// Stand-in for LitePal's model base class (not served): save() inserts the model as a new row.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    /**
     * Unlike LitePal, which updates a model already saved, this always inserts a new row.
     */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
            long id = LitePal.table(getClass()).insert(getClass().getSimpleName(), null, values);
            for (Field field : getClass().getFields()) {
                if (field.getName().equals("id")) {
                    field.setLong(this, id);
                }
            }
            return id != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
