/*
 * Supplies the cells of FirstPage's grid from the Global data of the edition at Global.gridindex.
 * That edition's entry in listEditionContents holds parallel lists addressed by grid position:
 * page paths at index 2 and caption texts at indexes 0 and 1. FirstPage creates a new adapter
 * whenever the edition changes, so the adapter keeps nothing but its context and the Global
 * reference.
 */
package com.torlavio;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImageAdapter extends BaseAdapter {
	Context mContext;
	Global g;

	public ImageAdapter(Context c) {
		mContext = c;
		g = Global.getInstance(mContext);
	}

	@Override
	public int getCount() {
		// at most 4 pages of the selected edition are shown
		try {
			// For example, 7 paths give 4 cells and 3 paths give 3. A missing edition, or fewer
			// than three inner lists, throws and yields an empty grid.
			if (g.listEditionContents.get(g.gridindex).get(2).size()>4)
			{		
			return 4;
			}
			else{
				return g.listEditionContents.get(g.gridindex).get(2).size();	
			}
		} catch (Exception e) {
			
			return 0;
		}
		

	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is built on each call and convertView is ignored; each cell is half the
		// screen height.
		LinearLayout r= new LinearLayout(mContext);
		AbsListView.LayoutParams rlp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (g.h  * 0.5));
		r.setLayoutParams(rlp);
		r.setOrientation(LinearLayout.VERTICAL);
		
	
		try{
			ImageView imageView = new ImageView(mContext);

			// placeholder until the thumbnail is loaded
			 imageView.setImageResource(R.drawable.ic_launcher);
		
			ImageLoader imgLoader = new ImageLoader(mContext);
			// The thumbnail path is the page path with every "pages" replaced by "thumb3";
			// ImageLoader receives that path and the target view.
			imgLoader.DisplayImage(g.listEditionContents.get(g.gridindex).get(2)
						.get(position).replace("pages", "thumb3"), imageView);
		
			// For example, h=1920 gives a 960px cell, a 768px image and two 96px captions, which
			// fill the cell exactly.
			int cellHeight = (int) (g.h  * 0.5);
			
			imageView.setScaleType(ScaleType.FIT_XY); 
			
			AbsListView.LayoutParams imageParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) (cellHeight * 0.8));
			imageView.setLayoutParams(imageParams);
			
			TextView tv1 = new TextView(mContext);
			tv1.setText(g.listEditionContents.get(g.gridindex).get(0).get(position));
			
			AbsListView.LayoutParams tv1Params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) (cellHeight * 0.1));
			tv1.setLayoutParams(tv1Params);
			tv1.setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL);
			tv1.setTextSize(g.fontsize);
			tv1.setTextColor(Color.parseColor(g.gvieimgtxtcolor1));
			tv1.setBackgroundColor(Color.parseColor(g.gvimgtxtbg));
			
			TextView tv2 = new TextView(mContext);
			tv2.setText(g.listEditionContents.get(g.gridindex).get(1).get(position));
			AbsListView.LayoutParams tv2Params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (cellHeight * 0.1));
			tv2.setLayoutParams(tv2Params);
			tv2.setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL);
			tv2.setTextSize(g.fontsize);
			tv2.setTextColor(Color.parseColor(g.gvieimgtxtcolor));
			tv2.setBackgroundColor(Color.parseColor(g.pagercolor));
		
			// From top to bottom: the index-1 caption, the thumbnail, then the index-0 caption.
			r.addView(tv2);
			r.addView(imageView);
			r.addView(tv1);
		}catch(Exception e){
			
		}
		
		
	
		
	
		// r is returned even if a step above threw, so the cell can show up empty.
		return r;
	}
}
