/*
 * Box2D contact listener whose four callbacks do nothing, plus two helpers that match bodies by
 * their string user data. isTouching checks a pair of names in either order, and findUserData
 * reads a key from either fixture's map.
 */
package com.talrotor.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.zombieapple.activity.GameActivity;

import java.util.HashMap;

public class WorldContact implements ContactListener
{
  // ===========================================================
  // Fields
  // ===========================================================

  protected final GameActivity mParent;
  protected final GameScene mGame;

  // ===========================================================
  // Constructors
  // ===========================================================

  public WorldContact(GameActivity pParent, GameScene game)
  {
    this.mParent = pParent;
    this.mGame = game;
  }

  // ===========================================================
  // Methods for/from SuperClass/Interfaces
  // ===========================================================

  @Override
  public void beginContact(Contact pContact)
  {
  }

  @Override
  public void endContact(Contact pContact)
  {
  }

  @Override
  public void preSolve(Contact pContact, Manifold pOldManifold)
  {
  }

  @Override
  public void postSolve(Contact pContact, ContactImpulse pImpulse)
  {
  }

  // ===========================================================
  // Methods
  // ===========================================================

  public boolean isTouching(final Contact pContact, final String pActualA, final String pExpectedA, final String pActualB, final String pExpectedB)
  {
    // The match ignores order: actual ("bird","arrow") against expected ("arrow","bird") matches,
    // and so does the direct order. A null actual gives false before equals is reached, and the
    // contact must also still report touching.
    return pActualA != null && pActualB != null && ((pActualB.equals(pExpectedA) && pActualA.equals(pExpectedB)) || (pActualA.equals(pExpectedA) && pActualB.equals(pExpectedB))) && pContact.isTouching();
  }

  public String findUserData(final HashMap<String, String> pA, final HashMap<String, String> pB, final String pKey)
  {
    // pA is checked first. Because of containsKey, a key present in pA with a null value returns
    // null without looking at pB, and a key absent from both also gives null.
    return pA.containsKey(pKey) ? pA.get(pKey) : pB.containsKey(pKey) ? pB.get(pKey) : null;
  }
}
