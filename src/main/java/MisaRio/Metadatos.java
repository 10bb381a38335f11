/*
 * Shows a fixed-size window with fields for author, title, publisher, collection and date. When
 * its button is clicked, it builds a TEI header from those values and wraps the text given to
 * initComponents in a TEI body after that header. It then asks for a location, hands the result to
 * Ficheros.saveFile and closes the window. The click handler and setdatos share the metadatos and
 * texto1 fields, and texto1 ends up holding the full document.
 */
package MisaRio;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Metadatos extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Ends every emitted XML line with the platform line separator.
	 */
	String Carro=System.getProperty("line.separator");
	public String texto1;
	public String metadatos="";

	public String start(String texto) {
		initComponents(texto); 
		setSize(400, 400);
		// No permitir cambiar tamaño
		setResizable(false);
		// Poner título
		setTitle("MisaRio");

		// Centrar ventana
		setLocationRelativeTo(null);
		Image icono = Toolkit.getDefaultToolkit().getImage("imagenes/logo.gif");
        this.setIconImage(icono);

		setVisible(true);
		return(texto1);
	} //Fin start()

	public void initComponents(String texto) {
		texto1=texto;
	
	final JTextField autor = new JTextField("", 16);
		autor.setBounds(150, 35, 200, 25);
	final JTextField titulo = new JTextField("", 16);
		titulo.setBounds(150, 70, 200, 25);
	final JTextField editorial = new JTextField("", 16);
		editorial.setBounds(150, 105, 200, 25);
	// The date field starts with a format hint, and if left untouched that hint is written into
	// <date> as it stands.
	final JTextField fecha = new JTextField("DD/MM/AAAA", 16);
	final JTextField coleccion = new JTextField("", 16);
		fecha.setBounds(150, 175, 200, 25);
		coleccion.setBounds(150, 140, 200, 25);

	JLabel lautor = new JLabel("Autor: ");
		lautor.setBounds(10, 35, 200, 25);
	JLabel ltitulo = new JLabel("Titulo: ");
		ltitulo.setBounds(10, 70, 200, 25);
	JLabel leditorial = new JLabel("Editorial/Exp.AGA: ");
		leditorial.setBounds(10, 105, 200, 25);
	JLabel lfecha = new JLabel("Fecha: ");
	JLabel lcoleccion = new JLabel("Colección: ");
		lfecha.setBounds(10, 175, 200, 25);
		lcoleccion.setBounds(10, 140, 200, 25);		
		
	final JButton botondatos = new JButton("Guardar Texto");
		botondatos.setBounds(135, 270, 200, 30);

	JPanel pan = new JPanel();

		pan.add(lautor);
		pan.add(autor);
		pan.add(ltitulo);
		pan.add(titulo);
		pan.add(leditorial);
		pan.add(editorial);
		pan.add(lfecha);
		pan.add(fecha);
		pan.add(lcoleccion);
		pan.add(coleccion);
		pan.add(botondatos);
	getContentPane().add(pan);
        // A null layout lets the setBounds coordinates above take effect; with the panel's default
        // FlowLayout they would be ignored.
        pan.setLayout(null);
		
	// BOTON
     botondatos.addActionListener(
			new ActionListener() { 
		// Evento click
		public void actionPerformed(ActionEvent e) {
			// Pieces are appended to metadatos in document order: the prolog declaring ISO-8859-1,
			// the TEI root in the TEI namespace, then teiHeader and fileDesc.
			metadatos=metadatos+"<?xml version=\"1.0\" encoding=\"iso-8859-1\"?>"+Carro;
			metadatos=metadatos+"<TEI xmlns=\"http://www.tei-c.org/ns/1.0\" xml:id=\"spa\">"+Carro+
			                              "<teiHeader>"+Carro+
			                              "<fileDesc>"+Carro;
			// Each field value goes through escapar, so a title such as "A<B" is written as
			// "A&lt;B".
			metadatos=metadatos+"<titleStmt>"+Carro+
                                      "<title>"+escapar(titulo.getText())+"</title>"+Carro;
			metadatos=metadatos+"<author>"+escapar(autor.getText())+"</author>"+Carro+
			                          "</titleStmt>"+Carro;
			metadatos=metadatos+"<publicationStmt>"+Carro;
			        metadatos=metadatos+"<date>"+escapar(fecha.getText())+"</date>"+Carro;
			metadatos=metadatos+"</publicationStmt>"+Carro;
			
			metadatos=metadatos+"<sourceDesc>"+Carro;
			// Publisher and collection share one paragraph inside sourceDesc, separated by three
			// spaces.
			metadatos=metadatos+"<p>Editorial_AGA: "+escapar(editorial.getText());
			metadatos=metadatos+"   Coleccion: "+escapar(coleccion.getText())+"</p>"+Carro;
			metadatos=metadatos+"</sourceDesc>"+Carro;
			       metadatos=metadatos+"</fileDesc>"+Carro
			                             +"</teiHeader>";	
			                             
	        texto1=setdatos(texto1, metadatos);
			
		try
		{
		// Any exception from saving is caught and reported, and the window is closed afterwards
		// either way.
		JOptionPane.showMessageDialog(null,"Seleccione localización para el archivo etiquetado"," ",JOptionPane.PLAIN_MESSAGE );
		Ficheros save = new Ficheros();
		save.saveFile(new java.awt.Frame(),
				"Save...",".\\", "*.xml", texto1);
		} catch (Exception e1) {
		JOptionPane.showMessageDialog(null,"No se ha podido guardar el archivo"," ",JOptionPane.PLAIN_MESSAGE );
		}
		
		exit();
		}});//Fin evento botondatos
	}//Fin initComponents

/**
 * Puts the header first and closes the TEI root opened in the header; texto is inserted without
 * escapar, so any markup it holds stays markup.
 */
public String setdatos(String texto, String metadatos){
texto=metadatos+Carro+
"<text>"+Carro+
"<body>"+Carro+
texto+Carro+
"</body>"+Carro+
"</text>"+Carro+
"</TEI>";

	return(texto);}//Fin setdatos

//Los datos van como texto del XML: &, < y > se escriben como entidades
String escapar(String dato){
	// Replaces & first so the ampersands of &lt; and &gt; are not escaped again: "a<b&c" becomes
	// "a<b&amp;c", then "a&lt;b&amp;c".
	return(dato.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;"));}//Fin escapar

public void exit() {
		// Closes and frees this window only.
		dispose();
	}//Fin exit
}//Fin Metadatos
