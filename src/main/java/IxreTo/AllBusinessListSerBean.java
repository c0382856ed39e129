package IxreTo;

/**
 * The list of all the user's businesses. BusinessListSerBean already holds it, so this shares its
 * static members.
 */
public class AllBusinessListSerBean extends BusinessListSerBean {
}
