/* Stand-in for the AMap search SDK's Inputtips. */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.Places;

import java.util.List;
import java.util.stream.Collectors;

public class Inputtips {

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** The places of the query's city whose names hold the keyword; an empty keyword is refused. */
    public void requestInputtipsAsyn() {
        List<Tip> tips = Places.ROWS.stream()
                .filter(row -> row[2].equals(query.city) && row[0].contains(query.keyword))
                .map(row -> new Tip(row[0]))
                .collect(Collectors.toList());
        int code = query.keyword.isEmpty() ? 1901 : 1000;
        Places.answer(() -> listener.onGetInputtips(tips, code));
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
