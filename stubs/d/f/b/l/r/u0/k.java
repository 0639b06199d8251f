// Stand-in for Firebase Realtime Database's push keys: 8 characters of time, then 12 random ones,
// so keys sort by creation time.
package d.f.b.l.r.u0;

import java.security.SecureRandom;

public class k {
    private static final String CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom random = new SecureRandom();

    public static String a(long millis) {
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = CHARS.charAt((int) (millis % 64));
            millis /= 64;
        }
        // Same-millisecond keys get fresh random tails; the real generator increments them.
        for (int i = 8; i < 20; i++) {
            key[i] = CHARS.charAt(random.nextInt(64));
        }
        return new String(key);
    }
}
