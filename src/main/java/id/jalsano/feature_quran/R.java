package id.jalsano.feature_quran;

public final class R {
  public static final class font {
    public static final int utsmanureg=0x7b010000;
  }

  public static final class layout {
    public static final int quran_activity=0x7b020000;
  }

  public static final class string {
    public static final int test=0x7b030000;

    public static final int test1=0x7b030001;
  }
}
