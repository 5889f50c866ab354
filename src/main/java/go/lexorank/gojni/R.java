package go.lexorank.gojni;

public final class R {

  private R() {}
}
