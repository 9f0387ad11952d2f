package app.pointer.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;

import java.util.ArrayList;

/**
 * One page per drawable id in StartActivity's slider.
 */
public class SliderAdapter extends LoopingPagerAdapter<Integer> {

    public SliderAdapter(Context context, ArrayList<Integer> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
    }

    @Override
    protected View inflateView(ViewGroup container, int listPosition) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(itemList.get(listPosition));
        return imageView;
    }
}
