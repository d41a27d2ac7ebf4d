package app.squire.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

/**
 * Holds values set once in the static initializer: name lists, ids, an area and points. Every
 * public field is static and not final.
 */
public class ScurriusConstants {
	
	public static WorldPoint spawnPoint;
	public static List<String> alchNames;
	/**
	 * Has 26 slots, indexed 0 to 25. Each slot is filled exactly once in initStrings.
	 */
	private static String[] decodedStrings;
	public static List<String> boostingNames;
	public static List<String> tagNames;
	public static int monasteryRegionId;
	public static int rockfallGraphicId;
	public static int rangedProjectileId;
	public static int magicProjectileId;
	/**
	 * Has 38 entries. Most of the early ones serve as array indices, and the later ones as ids and
	 * coordinates.
	 */
	private static int[] intConstants;
	public static WorldArea arenaArea;
	public static List<Integer> projectileIds;
	public static List<String> lootNames;
	public static List<String> bankNames;
	public static int objectId;
	
	static {
		// initConstants must run first. initStrings, xorDecode and the cipher helpers all index
		// intConstants, which is still null before it.
		initConstants();
		initStrings();
		// The array length is intConstants[0], which is 13. Since intConstants[1] to [13] hold 0
		// to 12, the slots copied are decodedStrings 0 to 12.
		String[] names = new String[intConstants[0]];
		names[intConstants[1]] = decodedStrings[intConstants[1]];
		names[intConstants[2]] = decodedStrings[intConstants[2]];
		names[intConstants[3]] = decodedStrings[intConstants[3]];
		names[intConstants[4]] = decodedStrings[intConstants[4]];
		names[intConstants[5]] = decodedStrings[intConstants[5]];
		names[intConstants[6]] = decodedStrings[intConstants[6]];
		names[intConstants[7]] = decodedStrings[intConstants[7]];
		names[intConstants[8]] = decodedStrings[intConstants[8]];
		names[intConstants[9]] = decodedStrings[intConstants[9]];
		names[intConstants[10]] = decodedStrings[intConstants[10]];
		names[intConstants[11]] = decodedStrings[intConstants[11]];
		names[intConstants[12]] = decodedStrings[intConstants[12]];
		names[intConstants[13]] = decodedStrings[intConstants[13]];
		// Arrays.asList returns a fixed-size list backed by names. Adding to it throws, but
		// setting an element writes through to the array.
		lootNames = Arrays.asList(names);
		// Uses decodedStrings 13 to 16, which start right after the 13 slots taken by lootNames.
		bankNames = Arrays.asList(decodedStrings[intConstants[0]], decodedStrings[intConstants[14]], decodedStrings[intConstants[15]], decodedStrings[intConstants[16]]);
		// Uses decodedStrings 17 to 22.
		alchNames = Arrays.asList(decodedStrings[intConstants[17]], decodedStrings[intConstants[18]], decodedStrings[intConstants[19]], decodedStrings[intConstants[20]], decodedStrings[intConstants[21]], decodedStrings[intConstants[22]]);
		// Uses decodedStrings 23 and 24. The single-entry tagNames takes slot 25, the last one.
		boostingNames = Arrays.asList(decodedStrings[intConstants[23]], decodedStrings[intConstants[24]]);
		tagNames = Arrays.asList(decodedStrings[intConstants[25]]);
		objectId = intConstants[26];
		rockfallGraphicId = intConstants[27];
		rangedProjectileId = intConstants[28];
		magicProjectileId = intConstants[29];
		// List.of gives an unmodifiable list. It also rejects null elements, but these elements
		// are auto-boxed ints and cannot be null.
		projectileIds = List.of(rangedProjectileId, magicProjectileId);
		// The corners are (3289, 9858) and (3308, 9877), both on plane 0, because intConstants[1]
		// is 0.
		arenaArea = new WorldArea(new WorldPoint(intConstants[30], intConstants[31], intConstants[1]), new WorldPoint(intConstants[32], intConstants[33], intConstants[1]));
		monasteryRegionId = intConstants[34];
		// Also on plane 0, at (2606, 3211).
		spawnPoint = new WorldPoint(intConstants[35], intConstants[36], intConstants[1]);
	}
	/**
	 * A plain strict comparison, used as the loop condition in xorDecode.
	 */
	private static boolean isLessThan(int left, int right) {
		return left < right;
	}
	// Base64-decodes the input, then XORs it with the repeating key.
	private static String xorDecode(String encoded, String key) {
		// The Base64 bytes are read back as UTF-8 text first, so the XOR below works on chars and
		// not on raw bytes.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[1];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = intConstants[1];
		while (ScurriusConstants.isLessThan(i, length)) {
			char ch = chars[i];
			// The key index wraps with modulo. With a 3-char key, the fifth char (keyIndex 4) uses
			// key char 4 % 3 = 1.
			stringBuilder.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++i;
		}
		return String.valueOf(stringBuilder);
	}
	private static void initStrings() {
		// The length is intConstants[37], which is 26. Slot 13 is filled out of sequence, just
		// after slot 12, through intConstants[0].
		decodedStrings = new String[intConstants[37]];
		decodedStrings[intConstants[1]] = ScurriusConstants.xorDecode("", "");
		decodedStrings[intConstants[2]] = ScurriusConstants.xorDecode("", "");
		decodedStrings[intConstants[3]] = ScurriusConstants.xorDecode("", "");
		decodedStrings[intConstants[4]] = ScurriusConstants.desDecrypt("", "");
		decodedStrings[intConstants[5]] = ScurriusConstants.xorDecode("", "");
		decodedStrings[intConstants[6]] = ScurriusConstants.cipherDecrypt("", "");
		decodedStrings[intConstants[7]] = ScurriusConstants.cipherDecrypt("", "");
		decodedStrings[intConstants[8]] = ScurriusConstants.desDecrypt("", "");
		decodedStrings[intConstants[9]] = ScurriusConstants.xorDecode("", "");
		decodedStrings[intConstants[10]] = ScurriusConstants.cipherDecrypt("", "");
		decodedStrings[intConstants[11]] = ScurriusConstants.cipherDecrypt("", "");
		decodedStrings[intConstants[12]] = ScurriusConstants.cipherDecrypt("", "");
		decodedStrings[intConstants[13]] = ScurriusConstants.cipherDecrypt("", "");
		decodedStrings[intConstants[0]] = ScurriusConstants.xorDecode("", "");
		decodedStrings[intConstants[14]] = ScurriusConstants.desDecrypt("", "");
		decodedStrings[intConstants[15]] = ScurriusConstants.xorDecode("", "");
		decodedStrings[intConstants[16]] = ScurriusConstants.desDecrypt("", "");
		decodedStrings[intConstants[17]] = ScurriusConstants.xorDecode("", "");
		decodedStrings[intConstants[18]] = ScurriusConstants.xorDecode("", "");
		decodedStrings[intConstants[19]] = ScurriusConstants.desDecrypt("", "");
		decodedStrings[intConstants[20]] = ScurriusConstants.desDecrypt("", "");
		decodedStrings[intConstants[21]] = ScurriusConstants.cipherDecrypt("", "");
		decodedStrings[intConstants[22]] = ScurriusConstants.xorDecode("", "");
		decodedStrings[intConstants[23]] = ScurriusConstants.desDecrypt("", "");
		decodedStrings[intConstants[24]] = ScurriusConstants.xorDecode("", "");
		decodedStrings[intConstants[25]] = ScurriusConstants.desDecrypt("", "");
	}
	private static void initConstants() {
		// The size 38 covers indices 0 to 37. Entry 0 is 13, entries 1 to 13 hold 0 to 12 and
		// entries 14 to 25 equal their own index. Entries 26 to 36 are the ids and coordinates,
		// and entry 37 is the string count.
		intConstants = new int[38];
		intConstants[0] = 13;
		intConstants[1] = 0;
		// The lengths give 1, 2 and 3 for entries 2, 3 and 4.
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = 4;
		intConstants[6] = 5;
		intConstants[7] = 6;
		intConstants[8] = 7;
		intConstants[9] = 8;
		intConstants[10] = 9;
		intConstants[11] = 10;
		intConstants[12] = 11;
		intConstants[13] = 12;
		intConstants[14] = 14;
		intConstants[15] = 15;
		intConstants[16] = 16;
		intConstants[17] = 17;
		intConstants[18] = 18;
		intConstants[19] = 19;
		intConstants[20] = 20;
		intConstants[21] = 21;
		intConstants[22] = 22;
		intConstants[23] = 23;
		intConstants[24] = 24;
		intConstants[25] = 25;
		intConstants[26] = 48422;
		intConstants[27] = 2644;
		intConstants[28] = 2642;
		intConstants[29] = 2640;
		intConstants[30] = 3289;
		intConstants[31] = 9858;
		intConstants[32] = 3308;
		intConstants[33] = 9877;
		intConstants[34] = 10290;
		intConstants[35] = 2606;
		intConstants[36] = 3211;
		intConstants[37] = 26;
	}
	private static String desDecrypt(String encoded, String key) {
		try {
			// The digest is cut to intConstants[9], which is 8 bytes, the key length DES requires.
			SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(intConstants[3], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception exception) {
			// On any exception, the stack trace is printed and null is returned. That null is then
			// stored in decodedStrings and can end up inside the lists built from it.
			exception.printStackTrace();
			return null;
		}
	}
	private static String cipherDecrypt(String encoded, String key) {
		try {
			// Unlike desDecrypt, the full digest is used as the key, with no truncation.
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// Decrypt mode again, via intConstants[3], which is 2.
			cipher.init(intConstants[3], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception exception) {
			// As in desDecrypt, a failure yields null instead of throwing out of the static
			// initializer.
			exception.printStackTrace();
			return null;
		}
	}
}
