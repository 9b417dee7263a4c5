/*
 * Each constant holds a single Mode instance, shared by every arena that uses it.
 */
package com.lannerel.spleef.modes;

public enum Modes {

  DEFAULTMODE(new DefaultMode()),
  SUPERSPLEEFMODE(new SuperSpleefMode()),
  TNT(new TNTMode()),
  BOWMODE(new BowMode());

  private Mode mode;

  private Modes(Mode mode) {
    this.mode = mode;
  }

  public Mode getMode() {
    return mode;
  }
}
