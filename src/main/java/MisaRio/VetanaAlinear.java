/*
 * A fixed-size Swing window gathers a language A text and a language B text into fic1 and fic2,
 * then hands both to an aligner picked by the mode given to start. The texts come either from the
 * two file buttons, each loading one .xml file and adding a label beside its button, or from a
 * .tmx file read by Cargar, whose segment lines are split between the two texts. Cargar and
 * Alinear both dispatch on tipo and then dispose the window. start must run first, since it builds
 * the components and sets tipo.
 */
package MisaRio;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class VetanaAlinear extends JFrame{
	private static final long serialVersionUID = 1L;
	/**
	 * All four listeners read or overwrite these. If Alinear is pressed before any load, the
	 * aligner receives empty strings.
	 */
	String fic1 = "", fic2 = "", loadedfile = "";
	JPanel pan = new JPanel();
	/**
	 * 1 selects AlineaTeatro, 2 AlineaNarrativo and 3 only prints a message. Any other value makes
	 * both buttons do nothing and leaves the window open.
	 */
	int tipo;
	String Carro = System.getProperty("line.separator");
	
	/**
	 * Builds the components, then sizes, titles and centres the window before showing it.
	 */
	public void start(int a) {
		tipo = a;
			
		this.initComponents();
		
		this.setSize(400, 180);
		this.setResizable(false);
		this.setTitle("MisaRio");
		this.setLocationRelativeTo(null);
		Image icono = Toolkit.getDefaultToolkit().getImage("imagenes/logo.gif");
		this.setIconImage (icono);
			
		this.setVisible(true);	//Hacemos visible el JFrame
	}
	
	public void initComponents (){
		JLabel ruta1 = new JLabel("Seleccione archivo idioma A");
		ruta1.setBounds(25, 15, 200, 25);
		JLabel ruta2 = new JLabel("Seleccione archivo idioma B");
		ruta2.setBounds(25, 50, 200, 25);
		JButton archivo1 = new JButton("Archivo1");
		archivo1.setBounds(200, 15, 100, 25);
		JButton archivo2 = new JButton("Archivo2");
		archivo2.setBounds(200, 50, 100, 25);

		JButton resultado = new JButton ("Alinear");
		JButton cargar = new JButton ("Cargar");
		
		resultado.setBounds(200,90,140,20);
		cargar.setBounds(50,90,140,20);
		
		pan.setBackground(Color.WHITE);
		// With no layout manager, the setBounds coordinates here and in pintar1 and pintar2 place
		// every component.
		pan.setLayout(null);
		pan.setBounds(1, 1, 400, 430);
		
		pan.add(resultado);
		pan.add(cargar);
		pan.add(archivo1);
		pan.add(ruta1);
		pan.add(archivo2);
		pan.add(ruta2);
		this.getContentPane().add(pan);
		
		cargar.addActionListener(new ActionListener(){
		     public void actionPerformed(ActionEvent e){
		    	 String aux = "";
		    	 Ficheros fic = new Ficheros();
		    	 String texto_tmx = fic.loadFile(new Frame(), "Open...", ".\\", "*.tmx");
		    	 String [] texto = texto_tmx.split("\\n+");
					
					for (int i=0; i<texto.length;i++){
						if(texto[i].startsWith("<seg>"))
							aux+=texto[i] + Carro;
					}
					texto = aux.split("\\n+");
					fic1 = "<body>" + Carro; // Lo cargado antes con Archivo1 y Archivo2 no cuenta
					fic2 = "<body>" + Carro;
					// Los segmentos van en parejas: primero idioma B, luego idioma A
					for (int j=0; j+1<texto.length;j+=2){
						fic2 += texto[j] + Carro;
						fic1 += texto[j+1] + Carro;
					}
					fic1 += "</body>" + Carro;
					fic2 += "</body>" + Carro;
					// The seg tags are removed only after the body wrapper is added, so each text
					// keeps its body tags.
					fic1 = fic1.replaceAll("<seg>", "");
					fic2 = fic2.replaceAll("<seg>", "");
					fic1 = fic1.replaceAll("</seg>", "");
					fic2 = fic2.replaceAll("</seg>", "");
					if(tipo == 1){
						AlineaTeatro at = new AlineaTeatro();
						at.alinear(fic1, fic2);
						exit();
					}
					if(tipo == 2){
						AlineaNarrativo an = new AlineaNarrativo();
						an.alinear(fic1, fic2);
						exit();
					}
					if(tipo ==3){
						System.out.println("no implementado");
						exit();
					}
				}
		    });
		resultado.addActionListener(new ActionListener(){
		     public void actionPerformed(ActionEvent e){
		     
						if(tipo == 1){
							AlineaTeatro at = new AlineaTeatro();
							at.alinear(fic1, fic2);
							exit();
						}
						if(tipo == 2){
							AlineaNarrativo an = new AlineaNarrativo();
							an.alinear(fic1, fic2);
							exit();
						}
						if(tipo ==3){
							System.out.println("no implementado");
							exit();
						}
					}
		    });
		archivo1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Ficheros fic = new Ficheros();
				fic1 = fic.loadFile(new Frame (), "Open...", ".\\", "*.xml");
				pintar1();
			}
		});
		archivo2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Ficheros fic = new Ficheros();
				fic2 = fic.loadFile(new Frame (), "Open...", ".\\", "*.xml");
				pintar2();
			}
		});
	}
	/**
	 * Disposing closes only this window and does not end the program.
	 */
	public void exit() {
		this.dispose();			
	}
	/**
	 * Each call adds a fresh label at the same spot. If ok.png is not on the classpath, the label
	 * stays empty.
	 */
	public void pintar1(){
		JLabel lab1 = new JLabel ();
		lab1.setBounds(325, 15, 50, 25);
		
		try{
			//Creo un objeto url con la ubicacion de la imagen dentro del classpath
			URL url2 = getClass().getResource("imagenes/ok.png");
			if(url2!=null){
				//Creo un objeto ImageIcon pasandole la image por url
				ImageIcon imagen2 = new ImageIcon(url2);
				lab1.setIcon(imagen2);
			}
		}catch(Exception exp){
			System.out.println(exp);
		}
		
		pan.add(lab1);
		repaint(); //Fuerzo a que se pinte el contenido del JFrame
	}
	/**
	 * Same as pintar1, but beside the second file button.
	 */
	public void pintar2(){
		JLabel lab2 = new JLabel ();
		lab2.setBounds(325, 50, 50, 25);
		
		try{
			//Creo un objeto url con la ubicacion de la imagen dentro del classpath
			URL url2 = getClass().getResource("imagenes/ok.png");
			if(url2!=null){
				//Creo un objeto ImageIcon pasandole la image por url
				ImageIcon imagen2 = new ImageIcon(url2);
				lab2.setIcon(imagen2);
			}
		}catch(Exception exp){
			System.out.println(exp);
		}
		
		pan.add(lab2);
		repaint(); //Fuerzo a que se pinte el contenido del JFrame
	}
}
