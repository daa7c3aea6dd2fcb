/*
 * Row holder whose helpers look views up in the row by id on every call, with no cache. getView's
 * return type comes from the caller, so a wrong target type throws ClassCastException where the
 * result is assigned.
 */
package com.garnenor.network.adapter;

import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    // Loads url off the main thread.
    public void setImageResource(int viewId, String url) {
        ImageView view = getView(viewId);
        // Starts one new thread per call and swallows any failure, so the view keeps its old
        // image; the bitmap goes back to the view's thread through post.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                view.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception ignored) {
            }
        }).start();
    }
}
