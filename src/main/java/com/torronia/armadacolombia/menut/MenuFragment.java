/*
 * One page of a swipeable menu. Each fragment shows a single button, and the pos argument (0 to 6)
 * sets both the button's image and the screen it opens. A tap acts only when this page is the
 * active page held by ApplicationHelper. It then plays a quick shrink and then a grow, and the end
 * of the grow starts the matching activity. The chosen page travels from the click listener to the
 * animation listener through idActivity.
 */
package com.torronia.armadacolombia.menut;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.torronia.armadacolombiat.ApplicationHelper;
import com.torronia.armadacolombiat.CategoriesActivity;
import com.torronia.armadacolombiat.InfoNavalActivity;
import com.torronia.armadacolombiat.MenuActivity;
import com.torronia.armadacolombiat.MessagesActivity;
import com.torronia.armadacolombiat.NavalMapActivity;
import com.torronia.armadacolombiat.NewsActivity;
import com.torronia.armadacolombiat.R;
import com.torronia.armadacolombiat.SOSActivity;
import com.torronia.armadacolombiat.TermsActivity;

public class MenuFragment extends Fragment {
	private Animation animUp;
	private Animation animDown;
	private LinearLayout layMenu;
	private ImageButton btOptMenu;
	private int idActivity;

    /**
     * Arguments go in a Bundle so the framework can rebuild the fragment with the same pos and
     * scale.
     */
    public static Fragment newInstance(MenuActivity context, int pos,
            float scale) {
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        b.putFloat("scale", scale);

        return Fragment.instantiate(context, MenuFragment.class.getName(), b);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Without a container there is nothing to attach to, so no view is made.
        if (container == null)
            return null;
        
        // The animation listeners read btOptMenu only when an animation ends, which is after a
        // tap, so the button has been found by then.
        createAnimations();

        layMenu = (LinearLayout)inflater
                .inflate(R.layout.optmenu, container, false);
        int pos = this.getArguments().getInt("pos");
        
        btOptMenu = (ImageButton) layMenu.findViewById(R.id.btOptMenu);
        setImage(btOptMenu, pos);
        final int idPos=pos;
        
        btOptMenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int currentPage=((ApplicationHelper) getActivity().getApplication()).getActivePage();
				
				// Taps on a neighbour page's button, which is visible but not active, are ignored.
				if (idPos==currentPage){
					idActivity = idPos;
					btOptMenu.startAnimation(animDown);
				}
			}
		});

        MenuLayout root = (MenuLayout) layMenu.findViewById(R.id.root);

        // This scale sizes the page when it is created; PagerAdapterMenu rescales it during
        // swipes.
        float scale = this.getArguments().getFloat("scale");
        root.setScaleBoth(scale);

        return layMenu;
    }
    
    private void createAnimations(){
    	
    	animDown = AnimationUtils.loadAnimation(getActivity(), R.anim.scaledown);
    	animUp = AnimationUtils.loadAnimation(getActivity(), R.anim.scaleup);
    	// Timing: 50 ms down, then a 100 ms wait and 200 ms up, so the activity opens about 350 ms
    	// after the tap.
    	animDown.setDuration(50);
    	animUp.setDuration(200);
    	animUp.setStartOffset(100);
    	
    	animDown.setAnimationListener(new Animation.AnimationListener(){
 		    public void onAnimationEnd(Animation arg0) {
 		    	btOptMenu.startAnimation(animUp);
 		    	
 		    }
 		    public void onAnimationRepeat(Animation arg0) {
 		    }
 		    public void onAnimationStart(Animation arg0) {
 		    }
    	});
    	
    	animUp.setAnimationListener(new Animation.AnimationListener(){
 		    public void onAnimationEnd(Animation arg0) {
 		    	loadActivity(idActivity);
 		    	
 		    }
 		    public void onAnimationRepeat(Animation arg0) {
 		    }
 		    public void onAnimationStart(Animation arg0) {
 		    }
    	});
    }
    
    /**
     * Positions outside 0 to 6 keep whatever image the layout sets.
     */
    private void setImage(ImageButton btIma, int pos){
	    switch (pos) {
		case 0:
			btIma.setImageResource(R.drawable.noticias);
			break;
		case 1:
			btIma.setImageResource(R.drawable.mapa);			
			break;
		case 2:
			btIma.setImageResource(R.drawable.infonaval);			
			break;
		case 3:
			btIma.setImageResource(R.drawable.escribirmensaje);			
			break;
		case 4:
			btIma.setImageResource(R.drawable.fotoyvideo);			
			break;
		case 5:
			btIma.setImageResource(R.drawable.sos);			
			break;
		case 6:
			btIma.setImageResource(R.drawable.terminos);			
			break;
		default:
			break;
		}
    }
    
    /**
     * Uses the same 0 to 6 order as setImage; any other value starts nothing.
     */
    private void loadActivity(int position) {
    	Intent goAct = new Intent();
    	switch (position) {
		case 0:
			goAct.setClass(getActivity(), NewsActivity.class);
			startActivity(goAct);
			break;
		case 1:
			goAct.setClass(getActivity(), NavalMapActivity.class);
			startActivity(goAct);
			break;
		case 2:
			goAct.setClass(getActivity(), InfoNavalActivity.class);
			startActivity(goAct);
			break;
		case 3:
			goAct.setClass(getActivity(), MessagesActivity.class);
			startActivity(goAct);
			break;
		case 4:
			goAct.setClass(getActivity(), CategoriesActivity.class);
			startActivity(goAct);
			break;
		case 5:
			goAct.setClass(getActivity(), SOSActivity.class);
			startActivity(goAct);
			break;
		case 6:
			goAct.setClass(getActivity(), TermsActivity.class);
			startActivity(goAct);
			break;
		default:
			break;
		}
    }

}
