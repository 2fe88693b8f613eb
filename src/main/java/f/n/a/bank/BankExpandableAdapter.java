/*
 * Supplies rows for a two-level expandable list: each group is a name in groupNames, and its
 * children are the OpenBankInfo list stored under that name in childrenMap. Every child lookup
 * goes through the group name, so each name needs a list in the map. Child rows show the bank name
 * and an icon, taken first from a bundled asset named after bankCode, otherwise loaded from the
 * bankimg URL. Rows reuse recycled views through a holder kept in the view tag.
 */
package f.n.a.bank;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import core.image.load.ImageLoader;

import com.ralbevex.register.R;
import com.ralbevex.register.bean.OpenBankInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class BankExpandableAdapter extends BaseExpandableListAdapter{


	public List<String> groupNames;
    public Map<String,List<OpenBankInfo>> childrenMap;
	public Context context;
	
	/**
	 * One holder type serves both row kinds: group rows fill only parentText, and child rows fill
	 * only childText and bankIcon.
	 */
	public class BankViewHolder{
		public TextView parentText;
		public TextView childText;
		public ImageView bankIcon;
	}
	
	public BankExpandableAdapter(List<String> groupNames, Map<String, List<OpenBankInfo>> map,Context context){
		this.groupNames = groupNames;
		this.childrenMap = map;
		this.context = context;
	}

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String key =groupNames.get(groupPosition);
        // The name at groupPosition must map to a list in childrenMap, and childPosition must lie
        // inside that list.
        return childrenMap.get(key).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
    	BankViewHolder holder = null;
		
		// A new row is inflated and its views looked up once; later binds reuse the holder stored
		// in the tag.
		if (convertView == null) {
			holder = new BankViewHolder();
			convertView  = LayoutInflater.from(context).inflate(R.layout.old_layout_children, null);
			holder.childText = (TextView) convertView.findViewById(R.id.tv_bank_name);
			holder.bankIcon = (ImageView) convertView.findViewById(R.id.iv_bank);
			convertView.setTag(holder);
		} else {
			holder = (BankViewHolder) convertView.getTag();
		}
		
    	String key =groupNames.get(groupPosition);
        OpenBankInfo openBankInfo = childrenMap.get(key).get(childPosition);
        
        holder.childText.setText(openBankInfo.bankname);
        // Clearing the image first keeps a recycled row from showing the previous bank's icon
        // while the new one is found or loaded.
        holder.bankIcon.setImageDrawable(null);
        
        // An empty bankimg hides the icon. A non-empty one shows it, even when the bundled asset
        // ends up being used instead of the URL.
        if(!openBankInfo.bankimg.equalsIgnoreCase("")){
            holder.bankIcon.setVisibility(View.VISIBLE);
            // The asset name comes from bankCode, not from bankimg; for example, a bankCode of
            // 0102 opens bank_icon/0102.png.
            String bankIcon = openBankInfo.bankCode + ".png";
            // 优先使用 assets 中的银行图标
            Drawable drawMD = null;
            Bitmap assetBitmap = null;
            InputStream assetStream = null;
            try {
                // A missing asset throws IOException, which is caught here and leaves assetBitmap
                // null, so the code below falls back to the URL.
                assetStream = context.getAssets().open("bank_icon/" + bankIcon);
                assetBitmap = BitmapFactory.decodeStream(assetStream);
            } catch (IOException e) {
                // 本地无此图标,使用网络图片
            } finally {
                // The stream is closed in finally whether or not decoding succeeded.
                if (assetStream != null) {
                    try {
                        assetStream.close();
                    } catch (IOException e) {
                        // 忽略关闭异常
                    }
                }
            }
            if (assetBitmap != null) {
                try {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(assetBitmap);
                    try {
                        // With target density 240, the drawable's intrinsic size is scaled from
                        // the bitmap's density to 240 dpi. This sets the size of the bitmap drawn
                        // below.
                        bitmapDrawable.setTargetDensity(240);
                    } catch (Exception e) {
                        // 保持默认密度
                    }
                    drawMD = bitmapDrawable;
                } catch (Exception e) {
                    // 使用网络图片
                }
            }
            // drawMD stays null when the asset is missing, fails to decode or fails to wrap, and
            // only then is the bankimg URL loaded into the view.
            if(drawMD == null){
                    ImageLoader.with(context).load(openBankInfo.bankimg).into(holder.bankIcon);

            }else{
                // The drawable is redrawn into a new bitmap at its scaled size. Non-opaque
                // drawables get ARGB_8888 to keep transparency; opaque ones use the smaller
                // RGB_565.
                Bitmap iconBitmap = Bitmap.createBitmap(drawMD.getIntrinsicWidth(), drawMD.getIntrinsicHeight(),
                        drawMD.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(iconBitmap);
                drawMD.setBounds(0, 0, drawMD.getIntrinsicWidth(), drawMD.getIntrinsicHeight());
                drawMD.draw(canvas);
                holder.bankIcon.setImageBitmap(iconBitmap);
            }

        }else{
        	holder.bankIcon.setVisibility(View.GONE);
        }
        
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
    	String key =groupNames.get(groupPosition);
        // The count is the size of the group's list in childrenMap, which must exist for every
        // group name.
        return childrenMap.get(key).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        BankViewHolder holder = null;
		if (convertView == null) {
			holder = new BankViewHolder();
			convertView  = LayoutInflater.from(context).inflate(R.layout.old_layout_parent, null);
			holder.parentText = (TextView) convertView.findViewById(R.id.tv_parent);
			convertView.setTag(holder);
		} else {
			holder = (BankViewHolder) convertView.getTag();
		}
        String name = groupNames.get(groupPosition);
        holder.parentText.setText(name);
        // Bold is set on the paint at every bind, so recycled and new group rows look the same.
        holder.parentText.getPaint().setFakeBoldText(true);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
