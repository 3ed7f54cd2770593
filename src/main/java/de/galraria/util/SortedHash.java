package de.galraria.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** Diese Klasse speichert Werte und behält die Einfügereihenfolge der Schlüssel bei. */
public class SortedHash <T1,T2> implements Iterable<T1>
  {
    private HashMap<T1,T2> values = new HashMap<T1, T2>();
    private ArrayList<T1> keys = new ArrayList<T1>();
    
    /** Fügt neuen Wert ein; neue Schlüssel werden hinten angehängt. */
    public void put(T1 pKey, T2 pValue)
      {
        values.put(pKey, pValue);
        // A repeated key keeps its first position but gets the new value. contains makes each put
        // linear in size.
        if (!keys.contains(pKey)) keys.add(pKey);
      }
    
    /** Gibt Anzahl zurück. */
    public int size()
      {
        return keys.size();
      }
    
    /** Iteriert über Liste. */
    @Override
	public Iterator<T1> iterator()
      {
        // Iterates the keys in insertion order.
        return keys.iterator();
      }
    
    /** Gibt Wert zurück.
     *  @return null, falls nicht vorhanden */
    public T2 get(T1 pKey)
      {
        return values.get(pKey);
      }
  }
