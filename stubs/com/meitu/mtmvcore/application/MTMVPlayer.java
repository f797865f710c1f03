// Stand-in for the outside meitu MTMV video engine's player. There is no video engine here, so no
// player is ever made.
package com.meitu.mtmvcore.application;

public class MTMVPlayer {
    private MTMVPlayer() {
    }
}
