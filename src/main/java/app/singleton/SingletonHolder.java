/*
 * Holds one public static SingletonHolder reference that starts null and is never set here.
 */
package app.singleton;

public  class SingletonHolder {

    public static SingletonHolder instance = null;
}
