package inject;

import dagger.internal.Factory;
import ranking.LexoRankProvider;

/**
 * Builds the LexoRank generator (ranking.LexoRankProvider) the rank migration orders items with; a
 * new one on every get().
 */
public final class RankFactory implements Factory<LexoRankProvider> {
  public static final class InstanceHolder {
    public static final RankFactory INSTANCE = new RankFactory();
  }

  @Override
  public LexoRankProvider get() {
    return new LexoRankProvider();
  }
}
