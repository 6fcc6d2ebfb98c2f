package com.belnevan.mercer.authenticator;

public final class R {
  private R() {
  }
}
