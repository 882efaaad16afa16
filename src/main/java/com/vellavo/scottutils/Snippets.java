package com.vellavo.scottutils;

import android.util.Pair;

import java.util.ArrayList;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class Snippets {
	private Scene scene;
	private int i = 0;
	private boolean isDrawing = false;
	private VertexBufferObjectManager vertexManager;
	private ArrayList<Pair<Float,Float>> rec = new ArrayList<Pair<Float,Float>>();
	
	private void drawingOnScreen() {
		scene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// wasDrawing is taken before ACTION_DOWN sets isDrawing, so a new stroke's first
				// point is recorded but not joined to the previous stroke's last point.
				boolean wasDrawing = isDrawing;
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN ) {
					isDrawing = true;
					i = 0;
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP ) {
					isDrawing = false;
				}
				
				if ( isDrawing ) {
					Pair<Float, Float> thisObject = new Pair<Float, Float>(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
					rec.add(thisObject);
					if ( rec.size() > 1 && wasDrawing ) {
						Pair<Float, Float> lastObject = rec.get(rec.size()-2);
						Line l = new Line(lastObject.first, lastObject.second,
							    thisObject.first, thisObject.second, vertexManager);
						l.setLineWidth(7);
						l.setColor(new Color(Color.BLACK));
						scene.attachChild(l);
					}
					
				}
				
				// Returning true marks every touch event as handled.
				return true;
			}
		});
	}
	
}
