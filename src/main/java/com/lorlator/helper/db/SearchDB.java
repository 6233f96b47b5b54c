/*
 * Stores search history in a one-table SQLite database: insert adds a row, delete removes rows by
 * their text, and getUserAllDatas reads them back newest first. Each method opens the database
 * through SQLiteOpenHelper, which runs onCreate to make the table on first use.
 */
package com.lorlator.helper.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorlator.helper.ui.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史（SQLite），最新的在前
 */
public class SearchDB extends SQLiteOpenHelper {

    public SearchDB(Context context) {
        super(context, "search.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only the content column is ever read or matched; id exists to give insert order.
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<SearchBean> getUserAllDatas() {
        List<SearchBean> list = new ArrayList<>();
        // AUTOINCREMENT ids rise with each insert, so id DESC puts later searches first: inserting
        // x then y returns y, x.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT content FROM history ORDER BY id DESC", null);
        while (cursor.moveToNext()) {
            SearchBean bean = new SearchBean();
            bean.setContent(cursor.getString(0));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * There is no duplicate check: inserting the same text twice stores two rows, and delete then
     * removes both.
     */
    public void insert(SearchBean bean) {
        getWritableDatabase().execSQL("INSERT INTO history (content) VALUES (?)", new Object[]{bean.getContent()});
    }

    public void delete(String content) {
        getWritableDatabase().execSQL("DELETE FROM history WHERE content = ?", new Object[]{content});
    }
}
