/*
 * Starts the application by creating and showing the main window.
 */
package MisaRio;

public class Main 
{
  public static void main(String[] args) 
  {
    GUI miGUI = new GUI();
    miGUI.setVisible(true);
  }
}
