/* Stand-in for libcocos2dcpp, the game native library (engine and game code): empty, so that sg can load it. */
