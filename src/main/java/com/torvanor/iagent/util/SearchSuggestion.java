/*
 * Serves search suggestions from the context tree held in ChatApp.instance.rootContext. query
 * takes the filter text from the selection arguments or the URI and walks the tree through
 * filterContexts. It returns one cursor row per matching node. Every write operation is a no-op
 * that returns null or 0.
 */
package com.torvanor.iagent.util;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.torvanor.iagent.webservice.iHelp.model.CONTEXT;

import java.util.ArrayList;
import java.util.List;

import agent.ChatApp;

public class SearchSuggestion extends ContentProvider
{
    public enum Filter {
        DisplayNameFilter,
        ContextIdFilter
    }

    /**
     * Recursive pre-order walk: a node is added before its descendants, so a parent match precedes
     * child matches. For example, root "Help" with child "Billing" gives [Billing] for filter
     * "bill" and [Help, Billing] for "". Every visited node needs a non-null children list.
     */
    public static List<CONTEXT> filterContexts(CONTEXT context, String filter, Filter filterType)
    {
        ArrayList<CONTEXT> result = new ArrayList<>(0);
        // Only the display name is lower-cased here, so callers must pass an already lower-cased
        // filter for the match to ignore case. An empty filter matches every node.
        if(filterType == Filter.DisplayNameFilter && context.getDisplayName().toLowerCase().contains(filter)) {
            result.add(context);
        }
        // The id match is exact and case-sensitive, unlike the display-name match.
        if (filterType == Filter.ContextIdFilter && context.contextId.equals(filter)) {
            result.add(context);
        }

        for (int i = 0, s = context.children.size(); i < s; i++) {
            CONTEXT ct = context.children.get(i);

            result.addAll(filterContexts(ct, filter, filterType));
        }

        return result;
    }

    @Override
    public boolean onCreate()
    {
        // Returning false reports that the provider did not load; query does not depend on
        // anything set up here.
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@Nullable Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        String[] columns = new String[] {
                "_ID",
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA };

        MatrixCursor cursor = new MatrixCursor(columns);

        CONTEXT root = ChatApp.instance.rootContext;
        if (root == null) {
            return cursor;
        }
        // The first selection argument wins. Without one, the last URI path segment is used.
        String filter = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : (uri != null ? uri.getLastPathSegment() : null);
        // The bare search-suggest path segment means no typed text, so it becomes an empty filter
        // that lists every node.
        if (filter == null || SearchManager.SUGGEST_URI_PATH_QUERY.equals(filter)) {
            filter = "";
        }
        List<CONTEXT> contexts = filterContexts(root, filter.toLowerCase(), Filter.DisplayNameFilter);

        for (int i = 0, s = contexts.size(); i < s; i++) {
            // The row id is the match's position in the result list. The intent data carries the
            // contextId so the selection can be resolved back to a node.
            cursor.addRow(new String[] { "" + i, contexts.get(i).getDisplayName(), contexts.get(i).contextId });
        }
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@Nullable Uri uri)
    {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@Nullable Uri uri, ContentValues values)
    {
        return null;
    }

    @Override
    public int delete(@Nullable Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }

    @Override
    public int update(@Nullable Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return 0;
    }
}
