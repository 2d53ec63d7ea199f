/*
 * Reads a long preference by key and inserts or replaces one.
 */
package v1;

import androidx.work.impl.model.Preference;

/** Data access for the Preference table. */
public interface PreferenceDao {
  Long getLongValue(String key);

  void insertPreference(Preference preference);
}
