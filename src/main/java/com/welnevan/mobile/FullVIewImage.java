/*
 * Shows a news item's images full screen as a swipeable gallery. onCreate attaches the inner
 * adapter to a ViewPager, opens the page given by the "myposition" extra, and wires the back
 * button to finish. The adapter reads the static NewsDetail.newsimagejson list directly, so that
 * list must be filled before this activity starts. For each page it inflates a row and loads the
 * image's thumb URL with Glide.
 */
package com.welnevan.mobile;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnevan.mobile.database.DatabaseAdapter;
import com.welnevan.mobile.model.NewsImageListModel;

import java.io.File;
import java.util.ArrayList;

public class FullVIewImage extends Activity {
	ViewPager pager;
	ShowNewsImageViewPager adapter;
	ImageView backbtn,imgname;
	String newsId,getnewsImagelistjson;
	DatabaseAdapter db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fullview);
        backbtn=(ImageView)findViewById(R.id.backbtn);
        pager = (ViewPager) findViewById(R.id.pager);
        db=new DatabaseAdapter(FullVIewImage.this);

        // The adapter keeps this list reference without copying it, and getCount reads its current
        // size.
        adapter =new ShowNewsImageViewPager(FullVIewImage.this,NewsDetail.newsimagejson);
        pager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        
        // Without the extra the gallery opens on page 0. The call comes after setAdapter so the
        // pager has pages to select.
        int position=getIntent().getIntExtra("myposition", 0);
        pager.setCurrentItem(position);
        // All three callbacks are empty, so page changes cause no side effects.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				finish();
				
			}
		});
    }
    
public class ShowNewsImageViewPager extends PagerAdapter {
		
		ArrayList<NewsImageListModel> newsImageList;
		Context context;
		LayoutInflater inflater;
		
		
		public ShowNewsImageViewPager(Context cntx, ArrayList<NewsImageListModel> arrImage) {
			newsImageList = arrImage;
			context = cntx;
			
		}

		@Override
		public int getCount() {
			return newsImageList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the inflated view itself, so the page key and its view are
			// the same object.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// This cast assumes the root of fullimage_row is a LinearLayout.
			container.removeView((LinearLayout) object);
			Log.e("TAG", "destroyItem: " );
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The inflater is fetched from the activity again for each new page.
			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View itemView = inflater.inflate(R.layout.fullimage_row, container, false);

			ImageView imgView = (ImageView) itemView.findViewById(R.id.showimg);
			// Any exception from parsing, decoding or loading is swallowed, and the page is still
			// added.
			try{
				Uri imageUri = Uri.parse(newsImageList.get(position).getThumbURL());
				BitmapFactory.Options options = new BitmapFactory.Options();
				// With inJustDecodeBounds, decodeFile only fills the size fields of options and
				// builds no bitmap.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(new File(imageUri.getPath()).getAbsolutePath(), options);
				int imageHeight =options.outHeight;
				int imageWidth=options.outWidth;

				// Glide caches the image on disk and shows the placeholder both while loading and
				// on error.
				Glide.with(FullVIewImage.this).load(newsImageList.get(position).getThumbURL()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(imgView);
			}catch (Exception e){

			}

			// PagerAdapter needs the page added to the container before it is returned.
			container.addView(itemView);

			return itemView;
		}

		
	}
}
