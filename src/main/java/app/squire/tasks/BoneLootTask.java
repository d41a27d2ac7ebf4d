package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.scurrius.SquireScurrius;
import gg.normetro.scurrius.SquireScurriusConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
  name = "Looting and burying bones",
  priority = 10000,
  blocking = true
)
public class BoneLootTask extends Task
{
  private final SquireScurrius scurrius;
  private final SquireScurriusConfig config;
  private ScurriusEventHandler eventHandler;

  @Inject
  public BoneLootTask(SquireScurrius scurrius, SquireScurriusConfig config)
  {
    this.scurrius = scurrius;
    this.config = config;
    this.eventHandler = scurrius.getListener();
  }

  static {
    initIntConstants();
    initStrings();
  }

  private static int[] intConstants;
  private static void initIntConstants()
  {
    intConstants = new int[10];
    intConstants[0] = "".length() ^ (0x38 ^ 0x33) & ~(0xa4 ^ 0xaf);
    intConstants[1] = " ".length();
    intConstants[2] = ~0x6ccb & 0x6edf;
    intConstants[3] = "  ".length();
    intConstants[4] = "   ".length();
    intConstants[5] = 0x45 ^ 0x32 ^ (0xef ^ 0x9c);
    intConstants[6] = 8 ^ 0xd;
    intConstants[7] = 0x90 ^ 0x96;
    intConstants[8] = 9 ^ 2 ^ (0x4f ^ 0x43);
    intConstants[9] = 0xfa ^ 0xb6 ^ (0x4b ^ 0xf);
  }

  private static boolean isLess(int n, int n2) {
    return n < n2;
  }

  private static String xorDecode(String encoded, String key) {
    encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    final StringBuilder sb = new StringBuilder();
    final char[] charArray = key.toCharArray();
    int j = intConstants[0];
    final char[] charArray2 = encoded.toCharArray();
    final int length = charArray2.length;
    int i = intConstants[0];
    while (isLess(i, length)) {
      final char c = charArray2[i];
      sb.append((char)(c ^ charArray[j % charArray.length]));
      "".length();
      ++j;
      ++i;
      if ("   ".length() <= -" ".length()) {
        return null;
      }
    }
    return String.valueOf(sb);
  }

  private static boolean isNull(Object o) {
    return o == null;
  }

  private static boolean isNotNull(Object o) {
    return o != null;
  }

  private static String decryptPayload(String s, String s2) {
    try {
      final SecretKeySpec skeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
      final Cipher instance = Cipher.getInstance("");
      instance.init(intConstants[3], skeySpec);
      return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  private static String decryptDesPayload(String s, String s2) {
    try {
      final SecretKeySpec skeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
      final Cipher instance = Cipher.getInstance("DES");
      instance.init(intConstants[3], skeySpec);
      return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  private static String[] actionStrings;
  private static void initStrings()
  {
    actionStrings = new String[intConstants[8]];
    actionStrings[intConstants[0]] = decryptPayload("", "");
    actionStrings[intConstants[1]] = decryptDesPayload("", "");
    actionStrings[intConstants[3]] = decryptPayload("", "");
    actionStrings[intConstants[4]] = decryptPayload("", "");
    actionStrings[intConstants[5]] = decryptPayload("", "");
    actionStrings[intConstants[6]] = xorDecode("", "");
    actionStrings[intConstants[7]] = xorDecode("", "");
  }

  @Override
  public boolean run()
  {
    if (!this.config.lootBigBones()) {
      return intConstants[0] != 0;
    }
    if (!this.scurrius.isPlayerInZone()) {
      return intConstants[0] != 0;
    }
    if (isNotNull(NPCs.getNearest(actionStrings[intConstants[0]]))) {
      return intConstants[0] != 0;
    }
    final Item first = Inventory.getFirst(intConstants[2]);
    if (isNotNull(first)) {
      first.interact(actionStrings[intConstants[1]]);
      return intConstants[1] != 0;
    }
    final TileItem nearest = TileItems.getNearest(s -> s.getName().equals(actionStrings[intConstants[7]]));
    if (isNull(nearest)) {
      return intConstants[0] != 0;
    }
    if (Inventory.isFull()) {
      final Item first2 = Inventory.getFirst(s2 -> ScurriusConstants.tagNames.contains(s2.getName()));
      if (isNotNull(first2)) {
        first2.interact(actionStrings[intConstants[3]]);
        return intConstants[1] != 0;
      }
      final Item first3 = Inventory.getFirst(s3 -> s3.hasAction(actionStrings[intConstants[6]]));
      if (isNull(first3)) {
        this.scurrius.setBanking(intConstants[1] != 0);
        return intConstants[0] != 0;
      }
      first3.interact(actionStrings[intConstants[4]]);
      return intConstants[1] != 0;
    }
    else {
      nearest.interact(actionStrings[intConstants[5]]);
      return intConstants[1] != 0;
    }
  }
}
