// Stand-in for the lexorank library (a gomobile AAR, not served): the same calls, doing the same work.
// Ranks are strings over 0-9a-z read as base-36 fractions; "" stands for the lower bound (as left) and the
// upper bound (as right). Each call answers a JSON list of strings, as the gomobile bridge did.
package lexorank;

import java.math.BigInteger;
import org.json.JSONArray;

public final class RankGenerator {
    private static final BigInteger BASE = BigInteger.valueOf(36);

    public String getInitialRanks(long count) {
        return getRanksBetween("", "", count);
    }

    public String getRanksBetween(String left, String right, long count) {
        if (!right.isEmpty() && left.compareTo(right) >= 0) {
            throw new IllegalArgumentException("No rank between " + left + " and " + right);
        }
        JSONArray ranks = new JSONArray();
        if (count <= 0) {
            return ranks.toString();
        }
        BigInteger wanted = BigInteger.valueOf(count);
        for (int length = Math.max(1, Math.max(left.length(), right.length())); ; length++) {
            BigInteger low = value(left, length);
            BigInteger high = right.isEmpty() ? BASE.pow(length) : value(right, length);
            BigInteger step = high.subtract(low).divide(wanted.add(BigInteger.ONE));
            if (step.signum() > 0) {
                for (long i = 1; i <= count; i++) {
                    ranks.put(format(low.add(step.multiply(BigInteger.valueOf(i))), length));
                }
                return ranks.toString();
            }
        }
    }

    private static BigInteger value(String rank, int length) {
        StringBuilder digits = new StringBuilder(rank);
        while (digits.length() < length) {
            digits.append('0');
        }
        return new BigInteger(digits.toString(), 36);
    }

    private static String format(BigInteger value, int length) {
        StringBuilder digits = new StringBuilder(value.toString(36));
        while (digits.length() < length) {
            digits.insert(0, '0');
        }
        return digits.toString();
    }
}
