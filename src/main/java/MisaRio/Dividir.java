/*
 * Dialog that shows a text in an upper ORIGEN area and an empty lower DESTINO area so the user can
 * cut text from one to the other. Aceptar only hides it, and getRespuesta then returns the lower
 * area's contents.
 */
package MisaRio;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Pequeña ventana que permite dividir los corpus alineados
 *
 *
 */
public class Dividir extends JDialog {
	
	private static final long serialVersionUID = 1L;
	
	String Texto = ""; //texto a procesar
	private JTextArea TA1;
	private JTextArea TA2;
	
	public Dividir(Frame owner, boolean modal, String TextoADividir) {
		
		super(owner,modal);
		Texto = TextoADividir;
		initComponents();
		setSize(400,300);
		setResizable(false);
		setTitle("Dividir");
		setLocation(350,350);
		Image icono = Toolkit.getDefaultToolkit().getImage("imagenes/logo.gif");
		setIconImage(icono); 
		// With modal true, this call blocks until Aceptar hides the dialog, so the caller can read
		// getRespuesta right after construction.
		setVisible(true);
	}
	
	
	/**
	 * Lets the anonymous listener reach the dialog, since this inside the listener refers to the
	 * listener.
	 */
	public JDialog getThis(){
		return this;
	}
	
	public String getRespuesta(){
		return TA2.getText();
	}
	
	public void initComponents(){
	
		TA1 = new JTextArea(Texto);
		TA2 = new JTextArea("");
		
		JLabel Label1 = new JLabel("Corte y pegue lo que desee de la celda ORIGEN a la celda DESTINO");
		
		JButton Boton1 = new JButton("Aceptar");
		
		JPanel PanelPrincipal = new JPanel();
		// Null layout: every component is placed by the absolute bounds set below.
		PanelPrincipal.setLayout(null);
		
		PanelPrincipal.setBounds(1,1,400,300);
		
		Label1.setBounds(5,5,400,30);
		
		
		JScrollPane jsp1 = new JScrollPane(TA1);
		jsp1.setBounds(40,40,300,70);
		
		JScrollPane jsp2 = new JScrollPane(TA2);
		jsp2.setBounds(40,120,300,70);
		
		Boton1.setBounds(150,200,100,40);
		
		PanelPrincipal.add(Label1);
		PanelPrincipal.add(jsp1);
		PanelPrincipal.add(jsp2);
		PanelPrincipal.add(Boton1);
		
		getContentPane().add(PanelPrincipal);
		
		Boton1.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				getThis().setVisible(false);
			}
		});
	}

}
