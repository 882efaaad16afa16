/*
 * Stand-in for AndEngine's IMenuItem: an entity of a menu, touched by its ID.
 */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IMenuItem extends IEntity, ITouchArea {

	public int getID();
}
