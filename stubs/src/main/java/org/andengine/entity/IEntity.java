/*
 * Stand-in for AndEngine's IEntity: a node of the entity tree.
 */
package org.andengine.entity;

public interface IEntity {

	public boolean hasParent();

	public IEntity getParent();

	public void setParent(final IEntity pEntity);

	public float getX();

	public float getY();

	/**
	 * Called once a frame by the parent: updates this entity and its children unless updates are
	 * ignored.
	 */
	public void onUpdate(final float pSecondsElapsed);
}
