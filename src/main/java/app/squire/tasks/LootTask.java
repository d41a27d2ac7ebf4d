package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.scurrius.SquireScurrius;
import gg.normetro.scurrius.SquireScurriusConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
  name = "Looting",
  priority = 50000,
  blocking = true
)
public class LootTask extends Task
{
  private final SquireScurriusConfig config;
  private final SquireScurrius scurrius;
  private ScurriusEventHandler eventHandler;

  @Inject
  public LootTask(SquireScurrius scurrius, SquireScurriusConfig config)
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
    intConstants = new int[6];
    intConstants[0] = "".length() ^ (0x79 ^ 0x55 ^ (0x55 ^ 0x39) & (0xa5 ^ 0xaa ^ (0xfd ^ 0xb2) ^ -" ".length()));
    intConstants[1] = " ".length();
    intConstants[2] = "  ".length();
    intConstants[3] = "   ".length();
    intConstants[4] = 142 + 72 - 208 + 137 ^ 100 + 91 - 161 + 109;
    intConstants[5] = 0xa1 ^ 0xa4;
  }

  private static boolean isLess(int n, int n2) {
    return n < n2;
  }

  private static boolean isNull(Object o) {
    return o == null;
  }

  private static boolean isNotNull(Object o) {
    return o != null;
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
      if ("  ".length() <= -" ".length()) {
        return null;
      }
    }
    return String.valueOf(sb);
  }

  private static String decryptPayload(String s, String s2) {
    try {
      final SecretKeySpec skeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
      final Cipher instance = Cipher.getInstance("");
      instance.init(intConstants[2], skeySpec);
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
    actionStrings = new String[intConstants[5]];
    actionStrings[intConstants[0]] = xorDecode("", "");
    actionStrings[intConstants[1]] = xorDecode("", "");
    actionStrings[intConstants[2]] = decryptPayload("", "");
    actionStrings[intConstants[3]] = decryptPayload("", "");
    actionStrings[intConstants[4]] = decryptPayload("", "");
  }

  @Override
  public boolean run()
  {
    if (!this.scurrius.isPlayerInZone()) {
      return intConstants[0] != 0;
    }
    if (isNotNull(NPCs.getNearest(actionStrings[intConstants[0]]))) {
      return intConstants[0] != 0;
    }
    TileItem tileItem = TileItems.getNearest(s -> {
      int n;
      if (!ScurriusConstants.lootNames.contains(s.getName())) {
        if (!this.config.lootBoosting()) {
          n = intConstants[0];
        }
        else if (!ScurriusConstants.boostingNames.contains(s.getName())) {
          n = intConstants[0];
        }
        else {
          n = intConstants[1];
        }
      }
      else {
        n = intConstants[1];
      }
      return (n & 1) != 0x0;
    });
    if (isNull(tileItem)) {
      tileItem = TileItems.getNearest(s2 -> ScurriusConstants.bankNames.contains(s2.getName()));
      if (!isNotNull(tileItem) || Inventory.isFull()) {
        return intConstants[0] != 0;
      }
    }
    if (Inventory.isFull()) {
      final Item first = Inventory.getFirst(s3 -> ScurriusConstants.tagNames.contains(s3.getName()));
      if (isNotNull(first)) {
        first.interact(actionStrings[intConstants[1]]);
        return intConstants[1] != 0;
      }
      final Item first2 = Inventory.getFirst(s4 -> s4.hasAction(actionStrings[intConstants[4]]));
      if (isNull(first2)) {
        this.scurrius.setBanking(intConstants[1] != 0);
        return intConstants[0] != 0;
      }
      first2.interact(actionStrings[intConstants[2]]);
      return intConstants[1] != 0;
    }
    else {
      tileItem.interact(actionStrings[intConstants[3]]);
      return intConstants[1] != 0;
    }
  }
}
